/*
 * Passes the Mobile Ads SDK's initialization-complete callback to
 * AdManager.Companion.logAdapterStatuses, together with a timestamp fixed at construction, so each
 * logged status report carries that value. The other methods run fixed-count loops or compute the
 * class's simple name written twice; onInitializationComplete uses none of them.
 */
package app.main.ui.compress.image;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import norlavan.retwhym.rrnx.aasnkt.zxcefip.AdManager;

public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * An empty simple name is returned as is; otherwise the name is concatenated with itself, so
     * "AdInitListener" becomes "AdInitListenerAdInitListener".
     */
    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String refreshDoubledName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseAndRefresh() {
        for (int i = 0; i < 28; i++) {
        }
        doubledSimpleName();
    }

    /**
     * Final and set only in the constructor, so every callback this instance receives reports the
     * same value.
     */
    public final long timestamp;

    public AdInitListener(long timestamp) {
        this.timestamp = timestamp;
    }

    private void spinBriefly() {
        for (int i = 0; i < 61; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 71; i++) {
        }
    }

    /**
     * The SDK supplies only the status object, so the stored timestamp is added here, before the
     * status, in the order logAdapterStatuses takes them.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        AdManager.Companion.logAdapterStatuses(this.timestamp, initializationStatus);
    }
}
