/*
 * Works out which mediation adapter served an ad and returns it as an AdapterInfo through the
 * shared AdapterResolver, for both TradPlus and Google Mobile Ads objects. Google ad formats are
 * looked up by the adapter class name in their response info.
 */
@file:JvmName("AdapterNames")

package ads.mediation.debug.panel.info.helper

import app.ads.core.mediation.support.mapping.AdPlatformMapper as AdapterResolver
import model.ads.core.types.platform.AdPlatform as AdapterInfo
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.tradplus.ads.base.bean.TPAdInfo

/**
 * The TPAdInfo may be null and goes to fromAdInfo unchanged.
 */
fun getAdapterNameByTradPlus( adInfo: TPAdInfo?): AdapterInfo{
    return AdapterResolver.INSTANCE.fromAdInfo(adInfo)
}

fun getAdapterNameByInterstitialAd(interstitialAd: InterstitialAd): AdapterInfo {
    return AdapterResolver.INSTANCE.fromKey(interstitialAd.responseInfo.mediationAdapterClassName)
}

fun getAdapterNameByAdView(adView: AdView): AdapterInfo {
    // Because of the safe call, here and for native ads, a missing responseInfo reaches fromKey as
    // a null key.
    return AdapterResolver.INSTANCE.fromKey(adView.responseInfo?.mediationAdapterClassName)
}

fun getAdapterNameByNativeAd(nativeAd: NativeAd): AdapterInfo{
    return AdapterResolver.INSTANCE.fromKey(nativeAd.responseInfo?.mediationAdapterClassName)
}

fun getAdapterNameByAppOpenAd(appOpenAd: AppOpenAd): AdapterInfo{
    return AdapterResolver.INSTANCE.fromKey(appOpenAd.responseInfo.mediationAdapterClassName)
}
