/*
 * Stand-in for the TradPlus ads SDK, which no registry serves. Only the members the app calls;
 * no network: a splash loads as a blank one (on the main thread); shown, it reports shown, then closed, and leaves its container empty.
 */
package com.tradplus.ads.open.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPSplash {
    private SplashAdListener listener;
    private boolean ready;

    public TPSplash(Context context, String adUnitId) {}

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(new TPAdInfo(), null);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Impression and close fire before this returns; TradPlus closes a splash only after
     * displaying it.
     */
    public void showAd(ViewGroup container) {
        ready = false;
        if (listener == null) return;
        listener.onAdImpression(null);
        listener.onAdClosed(null);
    }
}
