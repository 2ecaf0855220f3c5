/*
 * Stand-in for the TradPlus ads SDK, which no registry serves. Only the members the app calls;
 * no network: initialization succeeds at once.
 */
package com.tradplus.ads.open;

import android.content.Context;

public final class TradPlusSdk {
    private static TradPlusInitListener initListener;
    private static boolean init;

    private TradPlusSdk() {}

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        initListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        init = true;
        if (initListener != null) initListener.onInitSuccess();
    }

    public static boolean getIsInit() {
        return init;
    }

    public static void setDebugMode(boolean debug) {}

    public interface TradPlusInitListener {
        void onInitSuccess();
    }
}
