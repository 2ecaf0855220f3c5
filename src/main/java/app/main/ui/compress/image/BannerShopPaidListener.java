/*
 * Connects the SDK's paid-event callback for a banner to BannerShop, adding the AdOutput holder
 * captured at construction, because the callback itself supplies only the AdValue. The host and
 * holder are final, so each instance reports for one holder. Its other members build the class's
 * simple name written twice or run fixed-count loops, and no forwarding step calls them.
 */
package app.main.ui.compress.image;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.feature.scan.pages.ui.AdOutput;

public final class BannerShopPaidListener implements OnPaidEventListener {
    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls getDoubledName and discards its result before returning the same doubled name computed
     * again.
     */
    public String refreshDoubledName() {
        getDoubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls the private doubledSimpleName first; both return an empty name as is and double any
     * other.
     */
    public String readDoubledName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void spinOnce() {
        for (int i = 0; i < 18; i++) {
        }
    }

    private void idleOnce() {
        for (int i = 0; i < 39; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 79; i++) {
        }
    }

    /**
     * The holder is given to the host with each event, so revenue is credited to the banner this
     * listener was built for.
     */
    public final BannerShop host;
    public final AdOutput adHolder;

    public BannerShopPaidListener(BannerShop bannerShop, AdOutput adOutput) {
        this.host = bannerShop;
        this.adHolder = adOutput;
    }

    /**
     * Passes the holder before the value, in the order BannerShop.onPaidEvent takes them.
     */
    @Override
    public final void onPaidEvent(AdValue adValue) {
        this.host.onPaidEvent(this.adHolder, adValue);
    }
}
