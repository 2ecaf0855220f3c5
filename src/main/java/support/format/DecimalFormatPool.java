/*
 * Holds four per-thread DecimalFormat slots and a constant flag, which isEnabled reports as false.
 * The static block fills every slot with an empty ThreadLocal, so get() returns null on each
 * thread until that thread sets its own formatter.
 */
package support.format;

import java.text.DecimalFormat;

public final class DecimalFormatPool {
    public static final boolean enabled = false;

    @SuppressWarnings("rawtypes")
    public static final ThreadLocal<DecimalFormat>[] formatters = new ThreadLocal[4];

    static {
        for (int i = 0; i < formatters.length; i++) formatters[i] = new ThreadLocal<>();
    }

    public static final boolean isEnabled() {
        return enabled;
    }

}
