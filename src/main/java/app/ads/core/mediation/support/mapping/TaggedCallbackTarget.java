package app.ads.core.mediation.support.mapping;

import kotlin.jvm.functions.Function0;

public interface TaggedCallbackTarget {
    String tag();

    /**
     * Success and failure suppliers are passed together, success first.
     */
    void setListeners(Function0<String> successFunction, Function0<String> failedFunction);

    boolean enable();
}
