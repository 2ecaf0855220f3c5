/*
 * Carries a BannerAdLoader, an ad unit id and an AdView into the SDK's paid-event callback, which
 * supplies only the AdValue. All four values go to the static handler
 * BannerAdLoader$load$1$1$5.onPaidEvent. The remaining methods compute the doubled simple name or
 * run fixed-count loops, and onPaidEvent uses none of them.
 */
package app.main.ui.compress.image;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerLoaderPaidListener implements OnPaidEventListener {
    public final BannerAdLoader owner;
    public final String adUnitId;
    public final AdView adView;

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String readDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls refreshBriefly, which computes the doubled name and then loops 29 times, before its
     * own 88-step loop and a second doubled-name computation.
     */
    public void pauseAndRefresh() {
        refreshBriefly();
        for (int i = 0; i < 88; i++) {
        }
        doubledSimpleName();
    }

    private void refreshAndPause() {
        readDoubledName();
        for (int i = 0; i < 26; i++) {
        }
        doubledSimpleName();
    }

    public void refreshBriefly() {
        doubledSimpleName();
        for (int i = 0; i < 29; i++) {
        }
    }

    /**
     * The id and view are stored with the owner, so each paid event can be matched to the banner
     * it came from.
     */
    public BannerLoaderPaidListener(BannerAdLoader owner, String adUnitId, AdView adView) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.adView = adView;
    }

    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The static handler takes the owner first, then the ad unit id, the view and the revenue
     * value.
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        BannerAdLoader$load$1$1$5.onPaidEvent(this.owner, this.adUnitId, this.adView, adValue);
    }
}
