/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served in a
 * usable version. Only the members the app calls; no network: the result of an interstitial load.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
