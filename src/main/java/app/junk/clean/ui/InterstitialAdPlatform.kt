package app.junk.clean.ui

import android.app.Activity
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import app.feature.scan.pages.ui.FlagListener

import adconfig.model.placement.data.entity.AdSlot as AdParams
import adconfig.model.placement.data.entity.AdPlacement

import adapi.module.provider.contract.AdProvider as AdPlatform

import outside.trigger.core.StringDecoder

import kotlinx.coroutines.CoroutineScope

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

    override fun loadNative(
        actRef: WeakReference<Activity>,
        adView: CoroutineScope,
        browsingUnit: AdPlacement,
        adModel: AdParams,
        callback: FlagListener?
    ) {
    }

    override fun showAppOpen(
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
        showInterstitial(
            position,
            fileTextKey,
            nativeAdParams,
            result
        )
        classTag()
        pause()
    }

    override fun loadBanner(
        ad: ViewGroup,
        itemAdLayout: CoroutineScope,
        interstitialIconInfo: AdPlacement,
        nativeAdParams: AdParams,
        callback: FlagListener?
    ) {
    }

    override fun showInterstitial(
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
        val source = nativeAdParams.adKey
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

    override fun loadInterstitial(
        actRef: WeakReference<Activity>,
        adView: CoroutineScope,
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

    override fun showNative(
        actRef: WeakReference<Activity>,
        screenLifecycle: LifecycleOwner,
        container: ViewGroup,
        fileTextKey: AdPlacement,
        nativeAdParams: AdParams,
        callback: (Boolean) -> Unit
    ) {
    }

    override fun loadAppOpen(
        position: WeakReference<Activity>,
        tid: CoroutineScope,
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
        loadInterstitial(
            position, tid, fileTextKey, nativeAdParams, callback
        )
        classTag()
        classTag()
    }
}
