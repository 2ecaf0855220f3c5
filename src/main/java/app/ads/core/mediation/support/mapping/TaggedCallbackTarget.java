package app.ads.core.mediation.support.mapping;

import functions.Supplier;

public interface TaggedCallbackTarget {
    String tag();

    /**
     * Success and failure suppliers are passed together, success first.
     */
    void setListeners(Supplier<String> successFunction, Supplier<String> failedFunction);

    boolean enable();
}
