/*
 * Routes each AdProvider load or show request to one of four lazily created format helpers:
 * interstitial, app-open, native and banner. Every helper is built with the same LogSink and
 * receives only the slot's value, never the placement. The companion object starts the TradPlus
 * SDK: initSdk clears a readiness flag, reads an app id from manifest metadata, registers an init
 * listener and starts the SDK. The listener logs the elapsed time and re-arms the flag only if the
 * SDK did not come up. The load and show methods do not check that flag.
 */
package mediation.provider.impl

import adapi.module.provider.contract.AdProvider

import app.feature.scan.pages.ui.LogSink
import app.feature.scan.pages.ui.FlagListener

import adconfig.model.placement.data.entity.AdPlacement
import adconfig.model.placement.data.entity.AdSlot
import adsdk.tradplus.interstitial.InterstitialAdHelper as TPAInterstitialShop
import app.ads.banner.BannerLoader as TPABannerShop

import app.sdk.ads.core.common.util.Logger as AdLogger

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.tradplus.ads.open.TradPlusSdk

import java.lang.ref.WeakReference

import outside.trigger.core.StringDecoder

import kotlinx.coroutines.CoroutineScope

class AdManager(
    private val logSink: LogSink
) : AdProvider {

    override fun loadNative(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdSlot,
        listener: FlagListener?
    ) {
        getNativeShop().loadAd(reference, scope, slot.value, listener)
    }

    override fun loadBanner(
        view: ViewGroup,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdSlot,
        listener: FlagListener?
    ) {
        getBannerShop().load(view, scope, slot.value, listener)
    }

    override fun showAppOpen(
        reference: WeakReference<Activity>,
        view: ViewGroup,
        placement: AdPlacement,
        slot: AdSlot,
        callback: (Boolean) -> Unit
    ) {
        getAppOpenShop().show(view, slot.value, callback)
    }

    override fun showInterstitial(
        reference: WeakReference<Activity>,
        placement: AdPlacement,
        slot: AdSlot,
        callback: (Boolean) -> Unit
    ) {
        // Interstitial load and show resolve to the same lazily created helper, so whatever it
        // loads is what show works with.
        getInterstitialShop().show(reference, slot.value, callback)
    }

    override fun loadInterstitial(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdSlot,
        listener: FlagListener?
    ) {
        getInterstitialShop().load(reference, scope, slot.value, listener)
    }

    /**
     * Kotlin's default lazy is synchronized, so each helper is built once, on first use, even
     * across threads.
     */
    private val interstitialShop: Lazy<TPAInterstitialShop> = lazy {
        TPAInterstitialShop(logSink)
    }
    fun getInterstitialShop(): TPAInterstitialShop = interstitialShop.value

    private val appOpenShop: Lazy<TPAAppOpenShop> = lazy {
        TPAAppOpenShop(logSink)
    }
    fun getAppOpenShop(): TPAAppOpenShop = appOpenShop.value

    private val nativeShop: Lazy<TPANativeShop> = lazy {
        TPANativeShop(logSink)
    }
    fun getNativeShop(): TPANativeShop = nativeShop.value

    private val bannerShop: Lazy<TPABannerShop> = lazy {
        TPABannerShop(logSink)
    }
    fun getBannerShop(): TPABannerShop = bannerShop.value

    override fun showNative(
        reference: WeakReference<Activity>,
        lifecycleOwner: LifecycleOwner,
        view: ViewGroup,
        placement: AdPlacement,
        slot: AdSlot,
        callback: (Boolean) -> Unit
    ) {
        // Only the native path resolves the weak reference here; a collected Activity reports
        // false through the callback instead of showing.
        val activity = reference.get()
        if (activity != null) {
            getNativeShop().showAd(activity, lifecycleOwner, view, slot.value, callback)
        } else {
            callback.invoke(false)
        }
    }

    override fun loadAppOpen(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdSlot,
        listener: FlagListener?
    ) {
        getAppOpenShop().load(reference, scope, slot.value, listener)
    }

    companion object {
        // True while an SDK init may be started; cleared during init and set again if it fails.
        private var sdkReady = true

        /**
         * Public accessor over sdkReady, used by initSdk and logInitResult; outside code can also
         * set it to permit another init attempt.
         */
        var mSDKReady: Boolean
            get() = sdkReady
            set(value) {
                sdkReady = value
            }

        fun reportInit(startTime: Long) {
            AdManager.logInitResult(startTime)
        }

        fun initSdk(context: Context) {
            // Returns while an init is in flight or has already succeeded, so repeated calls start
            // the SDK at most once unless startup fails.
            if (!mSDKReady) return
            try {
                // Cleared before any work, so a call arriving while this init runs returns early.
                mSDKReady = false
                // The int-flag getApplicationInfo overload is deprecated from Android 13, so that
                // level uses ApplicationInfoFlags; both branches request manifest meta-data.
                val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                } else {
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                }

                // A null metaData bundle throws here and lands in the catch, re-arming the flag; a
                // missing key gives a null appId.
                val appId = applicationInfo.metaData.getString(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))

                AdLogger.logTPA("$appId")
                val startTime = System.currentTimeMillis()
                // The listener is registered before initSdk so it is in place when the SDK reports
                // completion; it captures startTime for timing.
                TradPlusSdk.setTradPlusInitListener {
                    reportInit(startTime)
                }
                TradPlusSdk.initSdk(context, appId)
                // SDK debug output follows whether the logger's sink is enabled.
                TradPlusSdk.setDebugMode(AdLogger.sink.enable())
            } catch (e: Exception) {
                e.printStackTrace()
                AdLogger.logTPA("${e.message}")
                // Any exception restores the flag, so a later initSdk call may retry.
                mSDKReady = true
            }
        }

        fun logInitResult(startTime: Long) {
            // Logs milliseconds since startTime and then the init result; for example, a start at
            // 1000 and a callback at 1350 logs 350.
            AdLogger.logTPA("${System.currentTimeMillis() - startTime}，是否成功：${TradPlusSdk.getIsInit()}")
            // Only failure re-arms the flag; after success it stays false, so initSdk does nothing
            // for the rest of the process.
            if (!TradPlusSdk.getIsInit()) {
                mSDKReady = true
            }
        }

    }

}
