/*
 * Ties one AppOpenAd and its AdOutput holder to an AppOpenShop, so the SDK's paid-event callback,
 * which carries only an AdValue, reaches the shop with the ad and holder it belongs to. The three
 * fields are final, so the pairing is fixed at construction.
 */
package app.main.ui.compress.image;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.feature.scan.pages.ui.AdOutput;

public final class AppOpenPaidListener implements OnPaidEventListener {
    /**
     * Calls readDoubledName first and discards its result, then builds the same doubled simple
     * name again.
     */
    public String refreshDoubledName() {
        readDoubledName();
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
        for (int i = 0; i < 87; i++) {
        }
        readDoubledName();
    }

    public String readDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Receives every paid event raised for this listener's ad.
     */
    public final AppOpenShop owner;
    public final AppOpenAd appOpenAd;
    public final AdOutput adHolder;

    public AppOpenPaidListener(AppOpenShop appOpenShop, AppOpenAd appOpenAd, AdOutput adOutput) {
        this.owner = appOpenShop;
        this.appOpenAd = appOpenAd;
        this.adHolder = adOutput;
    }

    /**
     * Forwards the captured ad and holder first, then the revenue value, in the order
     * AppOpenShop.onPaidEvent takes them.
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        this.owner.onPaidEvent(this.appOpenAd, this.adHolder, adValue);
    }
}
