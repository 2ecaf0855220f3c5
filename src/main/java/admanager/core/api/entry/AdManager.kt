/*
 * Routes ad requests from the app to one of three interchangeable loaders and relays analytics
 * callbacks to an optional listener. An instance can only be built through create, which runs
 * setup to pick the AdProvider from the configuration label and store the config. Each show and
 * preload method then maps a fixed AdPlacement through config.mapEvent and forwards the placement
 * and its mapped parts to that provider. The manager passes itself to the alternate and default
 * loaders, so their calls into its LogSink methods reach whatever listener setListener installed.
 * init is a separate static step that sets the logger sink and starts two SDKs before any loading.
 */
package admanager.core.api.entry

import app.feature.ui.dialog.common.EventMapper as AdConfig
import adconfig.model.placement.data.entity.AdPlacement
import app.feature.scan.pages.ui.FlagListener
import app.feature.scan.pages.ui.LogSink
import adapi.module.provider.contract.AdProvider
import app.ads.core.mediation.support.mapping.TaggedCallbackTarget as LogPrinter
import app.sdk.ads.core.common.util.Logger
import mediation.provider.impl.AdManager as AlternateAdLoader
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.tradplus.meditaiton.utils.ImportSDKUtil
import norlavan.retwhym.rrnx.aasnkt.zxcefip.AdManager as DefaultAdLoader
import java.lang.ref.WeakReference
import app.junk.clean.ui.InterstitialAdPlatform as StandaloneAdLoader
import kotlinx.coroutines.CoroutineScope
import outside.trigger.core.StringDecoder

/**
 * The private constructor forces creation through create, so setup always assigns the lateinit
 * config before any show or preload method reads it.
 */
class AdManager private constructor() : LogSink {
    /**
     * Assigned once in setup, and every branch there yields a loader; calls below still use safe
     * access, so a null handler would skip the request and never invoke result.
     */
    private var handler: AdProvider? = null
    private lateinit var config: AdConfig
    /**
     * Receives every forwarded log event; while it is null, the LogSink overrides drop their
     * events.
     */
    private var listener: LogSink? = null

    /**
     * 设置配置
     */
    private fun setup(context: Context, config: AdConfig) {
        // 按配置标签选择广告加载器
        this.handler = if (config.label() == StringDecoder.decodeString(byteArrayOf(0x5C), byteArrayOf(0x00))) {
            // A label equal to the first decoded value selects the alternate loader, and one equal
            // to the second selects the standalone loader, which gets no reference to this
            // manager. Any other label, including an unrecognised one, falls back to the default
            // loader.
            AlternateAdLoader(this)
        } else if (config.label() == StringDecoder.decodeString(byteArrayOf(0x58), byteArrayOf(0x00))) {
            StandaloneAdLoader()
        } else {
            DefaultAdLoader(this)
        }
        // Stored after the loader is chosen; every show and preload method reads it through
        // mapEvent.
        this.config = config
    }

    /**
     * 显示Banner
     */
    fun showBanner(parentContainer: WeakReference<Activity>, bannerView: ViewGroup, result: (Boolean) -> Unit) {
        // Banner display is dispatched on the mapped adKey. One value shows through the app-open
        // path with bannerView as host, and the other through the interstitial path. Any other key
        // does nothing, and result is then never called.
        val event = AdPlacement.BANNER
        val parts = this.config.mapEvent(event)
        if (parts.adKey == StringDecoder.decodeString(byteArrayOf(0x58), byteArrayOf(0x00))) {
            this.handler?.showAppOpen(parentContainer, bannerView, event, parts, result)
        } else if (parts.adKey == StringDecoder.decodeString(byteArrayOf(0x5C), byteArrayOf(0x00))) {
            this.handler?.showInterstitial(parentContainer, event, parts, result)
        }
    }

    /**
     * 显示看广告
     */
    fun showRewarded(parentContainer: WeakReference<Activity>, result: (Boolean) -> Unit) {
        // Rewarded display reuses showInterstitial; the provider can tell it apart only by the
        // event and the mapped parts it receives.
        val event = AdPlacement.REWARDED
        val parts = this.config.mapEvent(event)
        this.handler?.showInterstitial(parentContainer, event, parts, result)
    }

    /**
     * 显示全屏广告
     */
    fun showFullscreen(parentContainer: WeakReference<Activity>, result: (Boolean) -> Unit) {
        val event = AdPlacement.FULLSCREEN
        val parts = this.config.mapEvent(event)
        this.handler?.showInterstitial(parentContainer, event, parts, result)
    }

    /**
     * 显示原生广告
     */
    fun showNative(parentContainer: WeakReference<Activity>, lifecycleOwner: LifecycleOwner, bannerView: ViewGroup, result: (Boolean) -> Unit) {
        // Native ads additionally need the lifecycleOwner and the host view, which are passed
        // through unchanged.
        val event = AdPlacement.NATIVE
        val parts = this.config.mapEvent(event)
        this.handler?.showNative(parentContainer, lifecycleOwner, bannerView, event, parts, result)
    }

    /**
     * 显示开屏广告
     */
    fun showAppOpen(parentContainer: WeakReference<Activity>, result: (Boolean) -> Unit) {
        val event = AdPlacement.APP_OPEN
        val parts = this.config.mapEvent(event)
        this.handler?.showInterstitial(parentContainer, event, parts, result)
    }

    /**
     * 显示启动广告
     */
    fun showSplash(parentContainer: WeakReference<Activity>, bannerView: ViewGroup, result: (Boolean) -> Unit) {
        // Splash uses the same adKey dispatch as showBanner, so an unmatched key likewise leaves
        // result uncalled.
        val event = AdPlacement.SPLASH
        val parts = this.config.mapEvent(event)
        if (parts.adKey == StringDecoder.decodeString(byteArrayOf(0x58), byteArrayOf(0x00))) {
            this.handler?.showAppOpen(parentContainer, bannerView, event, parts, result)
        } else if (parts.adKey == StringDecoder.decodeString(byteArrayOf(0x5C), byteArrayOf(0x00))) {
            this.handler?.showInterstitial(parentContainer, event, parts, result)
        }
    }

    /**
     * 显示广告Ui工具
     */
    fun openAdInspector(context: Context, appId: String) {
        // When appId equals the decoded value, the Google Mobile Ads inspector opens. Otherwise
        // the TradPlus test tools are shown, using a key read from the app's manifest meta-data.
        if (appId == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
            // 谷歌Ui工具
            if ("".isBlank().not()) {
                val rq = AdRequest.Builder().build()
                if (rq.isTestDevice(context)) {
                    Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                } else {
                    Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    val testDeviceIds = listOf("")
                    val config = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                    MobileAds.setRequestConfiguration(config)
                    Logger.logD("已添加测试设备" + testDeviceIds.joinToString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                }
            }
            // Inspector errors are only logged; a null error logs an empty message.
            MobileAds.openAdInspector(context) { error ->
                val etag = error?.message ?: ""
                Logger.logD(etag)
            }
        } else {
            // GET_META_DATA is needed for ai.metaData to be filled in with the manifest entries
            // read on the next line.
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            ImportSDKUtil.getInstance().showTestTools(context, ai.metaData.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: LogSink) {
        // Replaces any earlier listener; the parameter is non-null, so forwarding can only be
        // redirected, not switched off again.
        this.listener = listener
    }

    /**
     * Each LogSink override passes its arguments unchanged to the listener, nullable ones
     * included, and drops the event when no listener is set.
     */
    override fun logStart(adPlatform: String, adType: String, pageId: String, pluginId: String, userId: String) {
        this.listener?.logStart(adPlatform, adType, pageId, pluginId, userId)
    }

    override fun logEnd(adPlatform: String, adType: String, pageId: String, pluginId: String?, userId: String?) {
        this.listener?.logEnd(adPlatform, adType, pageId, pluginId, userId)
    }

    override fun logError(adPlatform: String, adType: String, pageId: String, error: String) {
        this.listener?.logError(adPlatform, adType, pageId, error)
    }

    override fun logEventWithParams(adPlatform: String, adType: String, eventName: String, params: Map<String, Any>) {
        this.listener?.logEventWithParams(adPlatform, adType, eventName, params)
    }

    override fun logUserId(key: String, value: String?) {
        this.listener?.logUserId(key, value)
    }

    override fun logScreen(screenClass: String, screenName: String, triggerAction: String, errorMsg: String) {
        this.listener?.logScreen(screenClass, screenName, triggerAction, errorMsg)
    }

    override fun logProperty(key: String, value: String, method: String?) {
        this.listener?.logProperty(key, value, method)
    }

    override fun logPurchase(adPlatform: String, adType: String, adPlacement: String, adValue: String, purchaseId: String?, userRank: String?) {
        this.listener?.logPurchase(adPlatform, adType, adPlacement, adValue, purchaseId, userRank)
    }

    override fun logRefund(orderId: String, orderAmount: String, purchaseDate: String, refundDate: String?, refundReason: String?, approvedProducts: String) {
        this.listener?.logRefund(orderId, orderAmount, purchaseDate, refundDate, refundReason, approvedProducts)
    }

    override fun logTransaction(adPlatform: String, adType: String, reason: String, productId: String?, transactionId: String?, date: String?) {
        this.listener?.logTransaction(adPlatform, adType, reason, productId, transactionId, date)
    }

    override fun logNotice(adPlatform: String, adType: String, reason: String) {
        this.listener?.logNotice(adPlatform, adType, reason)
    }

    /**
     * 在容器中加载广告
     */
    fun preloadContainerAd(bannerView: ViewGroup, scope: CoroutineScope, listener: FlagListener? = null) {
        // Container placements load straight into the given view via loadBanner. preloadBanner
        // does not load this way; it chooses app-open or interstitial loading by adKey.
        val event0 = AdPlacement.CONTAINER
        val parts = this.config.mapEvent(event0)
        this.handler?.loadBanner(bannerView, scope, event0, parts, listener)
    }

    /**
     * 加载Banner
     */
    fun preloadBanner(reference: WeakReference<Activity>, scope: CoroutineScope, listener: FlagListener?) {
        // The adKey dispatch mirrors showBanner. A banner preloaded through loadAppOpen is
        // therefore later shown through showAppOpen, and an interstitial-loaded one through
        // showInterstitial. Any other key loads nothing, and the listener is never notified.
        val event0 = AdPlacement.BANNER
        val parts = this.config.mapEvent(event0)
        if (parts.adKey == StringDecoder.decodeString(byteArrayOf(0x58), byteArrayOf(0x00))) {
            this.handler?.loadAppOpen(reference, scope, event0, parts, listener)
        } else if (parts.adKey == StringDecoder.decodeString(byteArrayOf(0x5C), byteArrayOf(0x00))) {
            this.handler?.loadInterstitial(reference, scope, event0, parts, listener)
        }
    }

    /**
     * 加载看广告
     */
    fun preloadRewarded(reference: WeakReference<Activity>, scope: CoroutineScope, listener: FlagListener? = null) {
        // Rewarded, fullscreen and app-open preloads all go through loadInterstitial, matching the
        // showInterstitial path their show methods take.
        val event0 = AdPlacement.REWARDED
        val parts = this.config.mapEvent(event0)
        this.handler?.loadInterstitial(reference, scope, event0, parts, listener)
    }

    /**
     * 加载全屏广告
     */
    fun preloadFullscreen(reference: WeakReference<Activity>, scope: CoroutineScope, listener: FlagListener? = null) {
        val event0 = AdPlacement.FULLSCREEN
        val parts = this.config.mapEvent(event0)
        this.handler?.loadInterstitial(reference, scope, event0, parts, listener)
    }

    /**
     * 在第二个容器中加载广告
     */
    fun preloadSecondaryContainerAd(container: ViewGroup, scope: CoroutineScope, listener: FlagListener? = null) {
        // Works like preloadContainerAd, but under the SECONDARY_CONTAINER placement, so the two
        // containers get separately mapped parts.
        val event0 = AdPlacement.SECONDARY_CONTAINER
        val parts = this.config.mapEvent(event0)
        this.handler?.loadBanner(container, scope, event0, parts, listener)
    }

    /**
     * 加载原生广告
     */
    fun preloadNative(reference: WeakReference<Activity>, scope: CoroutineScope, listener: FlagListener?) {
        val event0 = AdPlacement.NATIVE
        val parts = this.config.mapEvent(event0)
        // Native is preloaded from an activity reference, not from a view; the host view is
        // supplied only later to showNative.
        this.handler?.loadNative(reference, scope, event0, parts, listener)
    }

    /**
     * 加载开屏广告
     */
    fun preloadAppOpen(reference: WeakReference<Activity>, scope: CoroutineScope, listener: FlagListener? = null) {
        val event0 = AdPlacement.APP_OPEN
        val parts = this.config.mapEvent(event0)
        this.handler?.loadInterstitial(reference, scope, event0, parts, listener)
    }

    /**
     * 加载启动广告
     */
    fun preloadSplash(reference: WeakReference<Activity>, scope: CoroutineScope, listener: FlagListener?) {
        // Uses the same adKey dispatch as showSplash, so preload and show take matching paths for
        // the same mapped key.
        val event0 = AdPlacement.SPLASH
        val parts = this.config.mapEvent(event0)
        if (parts.adKey == StringDecoder.decodeString(byteArrayOf(0x58), byteArrayOf(0x00))) {
            this.handler?.loadAppOpen(reference, scope, event0, parts, listener)
        } else if (parts.adKey == StringDecoder.decodeString(byteArrayOf(0x5C), byteArrayOf(0x00))) {
            this.handler?.loadInterstitial(reference, scope, event0, parts, listener)
        }
    }

    companion object {
        val TAG = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

        /**
         * 创建并初始化广告管理器
         */
        fun create(context: Context, config: AdConfig): AdManager {
            // setup runs before the instance is returned, so callers never see a manager without a
            // loader and config.
            val manager = AdManager()
            manager.setup(context, config)
            return manager
        }

        /**
         * 初始化广告SDK
         */
        fun init(context: Context, logger: LogPrinter) {
            // The shared Logger sink is set first, so any Logger output during the SDK start-ups
            // below already reaches the given printer. Only the alternate and default SDKs are
            // started here; the standalone loader receives no start-up call.
            Logger.sink = logger
            AlternateAdLoader.initSdk(context)
            DefaultAdLoader.initialize(context)
        }
    }
}
