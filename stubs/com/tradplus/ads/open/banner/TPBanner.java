/*
 * Stand-in for the TradPlus ads SDK, which no registry serves. Only the members the app calls;
 * no network: a banner loads as an empty view (on the main thread); shown, it reports one impression.
 */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tradplus.ads.open.LoadAdEveryLayerListener;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;
    private boolean ready;

    public TPBanner(Context context) {
        super(context);
    }

    public void closeAutoShow() {}

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {}

    /**
     * Always succeeds with null info; the TradPlus SDK loads over the network and can call
     * onAdLoadFailed.
     */
    public void loadAd(String adUnitId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(null);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (listener != null) listener.onAdImpression(null);
    }
}
