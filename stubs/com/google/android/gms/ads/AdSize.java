/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served in a
 * usable version. Only the members the app calls; no network: the standard banner size.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {}
}
