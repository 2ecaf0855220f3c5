/*
 * Stand-in for the TradPlus ads SDK, which no registry serves. Only the members the app calls;
 * no network: a native ad loads as a blank one (on the main thread); shown, it puts its empty layout in the container and reports one impression.
 */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPNative {
    private NativeAdListener listener;

    public TPNative(Context context, String adUnitId) {}

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(new TPAdInfo(), null);
        });
    }

    /**
     * Inflates the layout but fills in no asset, whereas TradPlus binds the ad's content into it.
     */
    public void showAd(ViewGroup container, int layoutId) {
        container.removeAllViews();
        LayoutInflater.from(container.getContext()).inflate(layoutId, container, true);
        if (listener != null) listener.onAdImpression(null);
    }
}
