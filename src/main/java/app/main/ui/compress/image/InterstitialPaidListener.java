/*
 * Links one InterstitialAd and its AdOutput holder to an InterstitialManager, so the SDK's
 * paid-event callback, which carries only an AdValue, is recorded with the ad and holder it
 * belongs to. The fields are final and are set once, in the constructor.
 */
package app.main.ui.compress.image;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adsdk.mediation.admob.formats.interstitial.InterstitialManager;
import app.feature.scan.pages.ui.AdOutput;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseAndRefresh() {
        for (int i = 0; i < 65; i++) {
        }
        getDoubledName();
    }

    private void idleLoop() {
        for (int i = 0; i < 40; i++) {
        }
    }

    /**
     * Despite its name, returns nothing: it runs 29 loop steps, then computes and discards the
     * doubled name.
     */
    public void refreshDoubledName() {
        for (int i = 0; i < 29; i++) {
        }
        getDoubledName();
    }

    public void spinBriefly() {
        for (int i = 0; i < 22; i++) {
        }
    }

    /**
     * The constructor takes this as its interstitialShop parameter; every paid event for this ad
     * is recorded here.
     */
    public final InterstitialManager owner;
    public final InterstitialAd interstitialAd;
    public final AdOutput adHolder;

    public InterstitialPaidListener(InterstitialManager interstitialShop, InterstitialAd interstitialAd, AdOutput adOutput) {
        this.owner = interstitialShop;
        this.interstitialAd = interstitialAd;
        this.adHolder = adOutput;
    }

    /**
     * Passes the captured ad and holder before the revenue value, in the order recordPaidEvent
     * takes them.
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        this.owner.recordPaidEvent(this.interstitialAd, this.adHolder, adValue);
    }
}
