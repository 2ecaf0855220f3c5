/*
 * Declares a one-method callback that receives a Bundle, plus a static helper for calling it where
 * the Bundle argument may be left out.
 */
package app.sdk.ads.core.common.util;

import android.os.Bundle;

import outside.trigger.core.StringDecoder;

public interface BundleCallback {
    public void deliverState(Bundle state);

    public static final class DefaultImpls {
        // Default-argument bridge: bit 0 of flags means the state argument was omitted.
        public static void deliverStateDefault(
            BundleCallback callback,
            Bundle state,
            int flags,
            Object marker
        ) {
            // A non-null marker throws UnsupportedOperationException before the callback runs, so
            // callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException(
                    StringDecoder.decodeString(new byte[]{62, 19, 27, 10, 28, 71, 9, 12, 10, 7, 28, 78, 16, 3, 25, 14, 75, 11, 11, 1, 11, 24, 10, 31, 79, 15, 21, 13, 24, 11, 14, 1, 26, 20, 74, 3, 9, 31, 79, 29, 18, 26, 29, 9, 25, 27, 11, 3, 74, 4, 8, 75, 27, 6, 14, 25, 77, 18, 10, 29, 9, 2, 30, 65, 70, 13, 26, 0, 4, 30, 4, 9, 5, 85, 78, 19, 5, 32, 7, 2, 1}, new byte[]{0})
                );
            }

            // Only bit 0 is tested. Flags 1 or 3 deliver null in place of state, and flags 0 or 2
            // deliver state unchanged.
            callback.deliverState((flags & 1) != 0 ? null : state);
        }
    }
}
