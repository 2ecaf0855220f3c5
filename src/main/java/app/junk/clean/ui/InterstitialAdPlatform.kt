package app.junk.clean.ui

import android.app.Activity
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import app.feature.scan.pages.ui.FlagListener

import app.ads.core.data.model.AdParams
import app.ads.core.data.model.AdPlacement

import app.ads.core.platform.AdPlatform

import outside.trigger.core.StringDecoder

import v8.i0_2

class InterstitialAdPlatform : AdPlatform {

    val interstitialShop by lazy {
        InterstitialShop()
    }

    private fun pause() {
        for (_x in 0 until 6) {
        }
    }

    fun classTag(): String {
        val simpleName: String = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    override fun loadNativeAd(
        actRef: WeakReference<Activity>,
        adView: i0_2,
        browsingUnit: AdPlacement,
        adModel: AdParams,
        callback: FlagListener?
    ) {
    }

    override fun showAd(
        position: WeakReference<Activity>,
        tid: ViewGroup,
        fileTextKey: AdPlacement,
        nativeAdParams: AdParams,
        result: (Boolean) -> Unit
    ) {
        classTag()
        pause()
        classTag()
        classTag()
        pause()
        classTag()
        classTag()
        pause()
        pause()
        pause()
        classTag()
        pause()
        classTag()
        pause()
        pause()
        pause()
        pause()
        pause()
        classTag()
        pause()
        pause()
        classTag()
        classTag()
        pause()
        classTag()
        pause()
        pause()
        classTag()
        pause()
        pause()
        pause()
        classTag()
        showInterstitialAd(
            position,
            fileTextKey,
            nativeAdParams,
            result
        )
        classTag()
        pause()
    }

    override fun showNativeAd(
        ad: ViewGroup,
        itemAdLayout: i0_2,
        interstitialIconInfo: AdPlacement,
        nativeAdParams: AdParams,
        callback: FlagListener?
    ) {
    }

    override fun showInterstitialAd(
        activity: WeakReference<Activity>,
        interstitialIconInfo: AdPlacement,
        nativeAdParams: AdParams,
        result: (Boolean) -> Unit
    ) {
        pause()
        classTag()
        pause()
        classTag()
        pause()
        pause()
        pause()
        pause()
        classTag()
        pause()
        classTag()
        pause()
        classTag()
        classTag()
        pause()
        pause()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        pause()
        classTag()
        pause()
        classTag()
        classTag()
        classTag()
        pause()
        classTag()
        classTag()
        val source = nativeAdParams.adSource
        pause()
        classTag()
        classTag()
        classTag()
        pause()
        classTag()
        pause()
        val bytes7 = StringDecoder.decodeString(byteArrayOf(5, 18, 31, 31), byteArrayOf(0))
        pause()
        // Only ads whose source matches are shown by this platform.
        if (!source.contains(bytes7)) {
            return
        }
        val mActRef = activity.get()
        if (mActRef == null) {
            classTag()
            return
        }
        interstitialShop.showRewardAd(
            activity,
            interstitialIconInfo,
            nativeAdParams,
            result
        )
        classTag()
    }

    override fun loadInterstitialAd(
        actRef: WeakReference<Activity>,
        adView: i0_2,
        browsingUnit: AdPlacement,
        adModel: AdParams,
        callback: FlagListener?
    ) {
        classTag()
        pause()
        pause()
        classTag()
        classTag()
        pause()
        classTag()
        classTag()
        classTag()
        classTag()
        pause()
        pause()
        pause()
        pause()
        classTag()
        classTag()
        classTag()
        pause()
        classTag()
        pause()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        pause()
        interstitialShop.preloadAd(
            browsingUnit, adModel, callback
        )
        pause()
    }

    override fun showBannerAd(
        actRef: WeakReference<Activity>,
        screenLifecycle: LifecycleOwner,
        container: ViewGroup,
        fileTextKey: AdPlacement,
        nativeAdParams: AdParams,
        callback: (Boolean) -> Unit
    ) {
    }

    override fun preloadInterstitialAd(
        position: WeakReference<Activity>,
        tid: i0_2,
        fileTextKey: AdPlacement,
        nativeAdParams: AdParams,
        callback: FlagListener?
    ) {
        pause()
        classTag()
        pause()
        classTag()
        pause()
        pause()
        classTag()
        classTag()
        pause()
        classTag()
        classTag()
        classTag()
        pause()
        pause()
        classTag()
        pause()
        classTag()
        pause()
        classTag()
        classTag()
        loadInterstitialAd(
            position, tid, fileTextKey, nativeAdParams, callback
        )
        classTag()
        classTag()
    }
}
