/*
 * Stand-in for the TradPlus ads SDK, which no registry serves. Only the members the app calls;
 * no network: an interstitial loads as a blank one (on the main thread); shown, it reports shown, then closed.
 */
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.open.LoadAdEveryLayerListener;

public class TPInterstitial {
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Context context, String adUnitId) {}

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {}

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(new com.tradplus.ads.base.bean.TPAdInfo());
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Both callbacks fire before this returns; with the TradPlus SDK, onAdClosed comes once the
     * user closes the ad.
     */
    public void showAd(Activity activity, String sceneId) {
        ready = false;
        if (listener == null) return;
        listener.onAdImpression(null);
        listener.onAdClosed(null);
    }
}
