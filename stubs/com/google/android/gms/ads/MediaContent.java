/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served in a
 * usable version. Only the members the app calls; no network: the media of a native ad; the blank ad has none.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
