/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served in a
 * usable version. Only the members the app calls; no network: a request carries nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdRequest {
    private AdRequest() {}

    public boolean isTestDevice(Context context) {
        // Always false; the library checks the actual device.
        return false;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
