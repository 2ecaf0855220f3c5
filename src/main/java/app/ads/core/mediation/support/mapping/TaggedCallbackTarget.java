package app.ads.core.mediation.support.mapping;

import kotlin.jvm.functions.Function0;

public interface TaggedCallbackTarget {
    String tag();

    /**
     * Tag and message suppliers, built only when the sink is on.
     */
    void log(Function0<String> tagSupplier, Function0<String> messageSupplier);

    boolean enable();
}
