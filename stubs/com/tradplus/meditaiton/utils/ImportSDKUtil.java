/*
 * Stand-in for the TradPlus ads SDK, which no registry serves. Only the members the app calls;
 * no network: the test tools have no screen here; opening them does nothing.
 */
package com.tradplus.meditaiton.utils;

import android.content.Context;

public final class ImportSDKUtil {
    private static final ImportSDKUtil INSTANCE = new ImportSDKUtil();

    private ImportSDKUtil() {}

    public static ImportSDKUtil getInstance() {
        return INSTANCE;
    }

    public void showTestTools(Context context, String appId) {}
}
