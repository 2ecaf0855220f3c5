@file:JvmName("AdapterNames")

package ads.mediation.debug.panel.info.helper

import app.feature.ui.dialog.common.AdapterInfo
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.tradplus.ads.base.bean.TPAdInfo

fun getAdapterNameByTradPlus( adInfo: TPAdInfo?): AdapterInfo{
    return AdapterResolver.fromAdInfo(adInfo)
}

fun getAdapterNameByInterstitialAd(interstitialAd: InterstitialAd): AdapterInfo {
    return AdapterResolver.fromKey(interstitialAd.responseInfo.mediationAdapterClassName)
}

fun getAdapterNameByAdView(adView: AdView): AdapterInfo {
    return AdapterResolver.fromKey(adView.responseInfo?.mediationAdapterClassName)
}

fun getAdapterNameByNativeAd(nativeAd: NativeAd): AdapterInfo{
    return AdapterResolver.fromKey(nativeAd.responseInfo?.mediationAdapterClassName)
}

fun getAdapterNameByAdres(appOpenAd: AppOpenAd): AdapterInfo{
    return AdapterResolver.fromKey(appOpenAd.responseInfo.mediationAdapterClassName)
}
