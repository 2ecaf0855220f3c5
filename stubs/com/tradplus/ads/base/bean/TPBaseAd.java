/*
 * Stand-in for the TradPlus ads SDK, which no registry serves. Only the members the app calls;
 * no network: the ad object a network loaded; the blank ads have none.
 */
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
