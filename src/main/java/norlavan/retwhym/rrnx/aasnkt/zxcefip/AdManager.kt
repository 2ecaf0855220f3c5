/*
 * Routes ad requests for native, banner, interstitial and app-open formats to one helper object
 * per format, through the AdProvider contract. Each format object is created lazily on first use
 * and receives the same LogSink given to the constructor. Each load or show method runs local
 * helper calls that touch no ad state, then makes a single delegating call keyed by slot.value.
 * The companion object holds a process-wide flag that lets the Mobile Ads SDK start once, and
 * formats adapter start-up statuses for the log.
 */
package norlavan.retwhym.rrnx.aasnkt.zxcefip

import adapi.module.provider.contract.AdProvider
import adconfig.model.placement.data.entity.AdPlacement
import adconfig.model.placement.data.entity.AdSlot
import ads.mediation.admob.nativead.core.AdController as NativeShop
import adsdk.mediation.admob.formats.interstitial.InterstitialManager
import app.main.ui.compress.image.AdInitListener as InitListener
import app.main.ui.compress.image.AppOpenShop
import app.main.ui.compress.image.BannerShop
import com.google.gson.Gson
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import java.lang.ref.WeakReference
import app.feature.scan.pages.ui.FlagListener
import app.feature.scan.pages.ui.LogSink
import app.sdk.ads.core.common.util.Logger as AdLog
import kotlinx.coroutines.CoroutineScope
import outside.trigger.core.StringDecoder

class AdManager(logSink: LogSink) : AdProvider {

    /**
     * Runs an empty loop of 13 passes, then calls doubledSimpleNameB, which in turn calls
     * doubledSimpleNameD; no field or shop is touched.
     */
    private fun spinAndWarmUp() {
        repeat(13) {}
        doubledSimpleNameB()
    }
    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build a single
     * AppOpenShop; the other three shops follow the same rule independently.
     */
    val appOpenShop: AppOpenShop by lazy { AppOpenShop(logSink) }
    val interstitialShop: InterstitialManager by lazy { InterstitialManager(logSink) }
    val bannerShop: BannerShop by lazy { BannerShop(logSink) }
    val nativeShop: NativeShop by lazy { NativeShop(logSink) }
    /**
     * Calls doubledSimpleNameC first, then returns the runtime class name twice; since AdManager
     * is final this is always "AdManagerAdManager".
     */
    private fun doubledSimpleNameA(): String {
        doubledSimpleNameC()
        val name = this::class.java.simpleName
        return "$name$name"
    }

    private fun doubledSimpleNameB(): String {
        doubledSimpleNameD()
        val name = this::class.java.simpleName
        return "$name$name"
    }

    private fun doubledSimpleNameC(): String {
        val name = this::class.java.simpleName
        return "$name$name"
    }
    /**
     * Everything before the nativeShop call only loops and builds strings, so the observable
     * effect is one load request; on a Kotlin-side exception nothing is loaded.
     */
    override fun loadNative(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdSlot,
        listener: FlagListener?
    ) {
        spinFor79()
        spinAndWarmUp()
        doubledSimpleNameB()
        spinFor79()
        doubledSimpleNameB()
        doubledSimpleNameA()
        doubledSimpleNameC()
        doubledSimpleNameC()
        doubledSimpleNameB()
        doubledSimpleNameC()
        doubledSimpleNameC()
        spinAndWarmUp()
        pause()
        spinFor79()
        doubledSimpleNameA()
        doubledSimpleNameD()
        doubledSimpleNameB()
        doubledSimpleNameC()
        spinAndWarmUp()
        // The shop is keyed by slot.value; loading and showing must use the same slot for
        // showNative to find the cached ad.
        nativeShop.load(reference, scope, slot.value, listener)
        doubledSimpleNameD()
        spinFor47()
    }

    override fun loadBanner(
        view: ViewGroup,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdSlot,
        listener: FlagListener?
    ) {
        spinFor47()
        doubledSimpleNameB()
        spinFor79()
        spinFor47()
        doubledSimpleNameD()
        spinAndWarmUp()
        spinAndWarmUp()
        doubledSimpleNameC()
        pause()
        spinFor79()
        doubledSimpleNameD()
        spinFor79()
        spinAndWarmUp()
        doubledSimpleNameD()
        doubledSimpleNameD()
        pause()
        doubledSimpleNameB()
        doubledSimpleNameC()
        doubledSimpleNameD()
        doubledSimpleNameC()
        doubledSimpleNameB()
        doubledSimpleNameC()
        spinAndWarmUp()
        doubledSimpleNameB()
        pause()
        doubledSimpleNameD()
        spinAndWarmUp()
        // Banner loading takes the container view directly instead of an Activity reference, so
        // the caller must keep the view attached until the listener reports.
        bannerShop.load(view, scope, slot.value, listener)
        pause()
        spinFor79()
        spinAndWarmUp()
    }

    override fun loadInterstitial(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdSlot,
        listener: FlagListener?
    ) {
        spinFor47()
        doubledSimpleNameB()
        doubledSimpleNameD()
        spinFor79()
        spinFor79()
        spinFor79()
        spinFor47()
        doubledSimpleNameC()
        spinFor79()
        pause()
        doubledSimpleNameB()
        spinFor79()
        doubledSimpleNameA()
        spinFor79()
        pause()
        doubledSimpleNameD()
        doubledSimpleNameB()
        spinFor79()
        spinFor47()
        spinFor47()
        pause()
        pause()
        doubledSimpleNameA()
        doubledSimpleNameB()
        doubledSimpleNameC()
        doubledSimpleNameA()
        doubledSimpleNameD()
        spinFor47()
        // Must run before showInterstitial for the same slot.value, because show is handed only
        // the slot key and the callback.
        interstitialShop.load(reference, scope, slot.value, listener)
        spinFor79()
        pause()
        spinAndWarmUp()
    }

    override fun loadAppOpen(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdSlot,
        listener: FlagListener?
    ) {
        doubledSimpleNameB()
        spinAndWarmUp()
        doubledSimpleNameA()
        doubledSimpleNameD()
        pause()
        pause()
        doubledSimpleNameB()
        spinFor47()
        doubledSimpleNameD()
        spinFor79()
        pause()
        doubledSimpleNameB()
        doubledSimpleNameB()
        spinFor47()
        doubledSimpleNameB()
        doubledSimpleNameA()
        spinFor47()
        doubledSimpleNameD()
        doubledSimpleNameB()
        pause()
        spinFor47()
        spinFor79()
        pause()
        pause()
        doubledSimpleNameB()
        // App-open ads use loadAd and showAd on AppOpenShop rather than load and show, and pair
        // through slot.value like the other formats.
        appOpenShop.loadAd(reference, scope, slot.value, listener)
        spinFor79()
        spinAndWarmUp()
    }

    override fun showAppOpen(
        reference: WeakReference<Activity>,
        view: ViewGroup,
        placement: AdPlacement,
        slot: AdSlot,
        callback: (Boolean) -> Unit
    ) {
        spinAndWarmUp()
        spinFor47()
        doubledSimpleNameB()
        pause()
        doubledSimpleNameD()
        spinAndWarmUp()
        doubledSimpleNameA()
        pause()
        pause()
        doubledSimpleNameB()
        pause()
        doubledSimpleNameC()
        doubledSimpleNameA()
        doubledSimpleNameD()
        spinFor47()
        doubledSimpleNameD()
        spinFor47()
        spinAndWarmUp()
        doubledSimpleNameD()
        spinAndWarmUp()
        pause()
        doubledSimpleNameB()
        doubledSimpleNameA()
        spinFor79()
        doubledSimpleNameA()
        pause()
        doubledSimpleNameB()
        spinAndWarmUp()
        doubledSimpleNameD()
        doubledSimpleNameC()
        doubledSimpleNameD()
        doubledSimpleNameC()
        doubledSimpleNameD()
        pause()
        spinFor47()
        pause()
        // The callback is handed straight to the shop, which decides when it reports true or
        // false.
        appOpenShop.showAd(reference, slot.value, callback)
        pause()
        doubledSimpleNameD()
        doubledSimpleNameC()
        spinFor79()
    }

    override fun showInterstitial(
        reference: WeakReference<Activity>,
        placement: AdPlacement,
        slot: AdSlot,
        callback: (Boolean) -> Unit
    ) {
        spinFor47()
        doubledSimpleNameB()
        pause()
        spinFor79()
        doubledSimpleNameA()
        spinFor79()
        doubledSimpleNameD()
        doubledSimpleNameB()
        pause()
        spinFor79()
        spinFor79()
        doubledSimpleNameA()
        spinFor79()
        doubledSimpleNameA()
        doubledSimpleNameA()
        doubledSimpleNameB()
        spinAndWarmUp()
        doubledSimpleNameB()
        doubledSimpleNameB()
        doubledSimpleNameB()
        doubledSimpleNameC()
        spinAndWarmUp()
        spinFor79()
        // Shows the interstitial stored for slot.value by an earlier loadInterstitial call.
        interstitialShop.show(reference, slot.value, callback)
        spinAndWarmUp()
    }

    override fun showNative(
        reference: WeakReference<Activity>,
        lifecycleOwner: LifecycleOwner,
        view: ViewGroup,
        placement: AdPlacement,
        slot: AdSlot,
        callback: (Boolean) -> Unit
    ) {
        spinAndWarmUp()
        doubledSimpleNameD()
        pause()
        spinFor79()
        doubledSimpleNameD()
        doubledSimpleNameB()
        doubledSimpleNameD()
        spinFor47()
        doubledSimpleNameA()
        doubledSimpleNameD()
        doubledSimpleNameC()
        doubledSimpleNameA()
        doubledSimpleNameD()
        doubledSimpleNameD()
        spinFor79()
        doubledSimpleNameB()
        doubledSimpleNameB()
        spinFor79()
        doubledSimpleNameB()
        spinAndWarmUp()
        doubledSimpleNameB()
        doubledSimpleNameD()
        spinFor47()
        doubledSimpleNameC()
        doubledSimpleNameC()
        doubledSimpleNameC()
        spinFor79()
        doubledSimpleNameB()
        doubledSimpleNameA()
        doubledSimpleNameD()
        pause()
        pause()
        pause()
        doubledSimpleNameA()
        spinFor79()
        doubledSimpleNameA()
        pause()
        // The reference is weak, so the Activity may already have been collected by the time the
        // ad is shown.
        val activity = reference.get()
        pause()
        // With no live Activity, the callback receives false immediately and the cached native ad
        // is left in place, so a later call with a live Activity can still show it.
        if (activity == null) {
            callback(false)
            doubledSimpleNameA()
            spinFor79()
            doubledSimpleNameA()
            spinFor47()
        } else {
            // The lifecycleOwner lets the shop tie the ad's display to a lifecycle; the callback
            // is invoked by the shop, not here.
            nativeShop.showCachedAd(activity, lifecycleOwner, view, slot.value, callback)
            doubledSimpleNameD()
            doubledSimpleNameD()
        }
    }

    /**
     * Public: runs an empty loop of 65 passes and then the doubledSimpleNameB chain; it returns
     * nothing and changes no state.
     */
    fun pause() {
        repeat(65) {}
        doubledSimpleNameB()
    }


    /**
     * Public and has no side effects; each call builds a new string from the class name, e.g.
     * "AdManagerAdManager".
     */
    fun doubledSimpleNameD(): String {
        val name = this::class.java.simpleName
        return "$name$name"
    }

    /**
     * An empty loop of 47 passes; spinFor79 below differs only in its count.
     */
    private fun spinFor47() {
        repeat(47) {}
    }

    private fun spinFor79() {
        repeat(79) {}
    }

    /**
     * State here is shared by every AdManager instance in the process.
     */
    companion object {

        /**
         * Reads true until initialize first runs and false afterwards, so it records whether SDK
         * start-up is still pending rather than whether ads can be shown.
         */
        var adsEnabled = true

        // Initializes the Mobile Ads SDK only on the first call.
        fun initialize(context: Context) {
            // Trace: on the first call the flag is true, so the code continues; on a second call
            // it is false and the method returns before touching the SDK.
            if (!isEnabled()) return
            // Cleared before MobileAds.initialize, so a repeat call made while start-up is still
            // running returns at the check above; setEnabled(true) would allow another start.
            setEnabled(false)
            AdLog.logAdmob(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            val startTime = System.currentTimeMillis()
            // The start time goes into the listener so that, on completion, logAdapterStatuses can
            // report how long start-up took.
            MobileAds.initialize(context, InitListener(startTime))
        }

        fun isEnabled(): Boolean {
            return adsEnabled
        }

        fun setEnabled(enabled: Boolean) {
            adsEnabled = enabled
        }

        /**
         * Builds one log entry: elapsed milliseconds first, then one line per mediation adapter
         * holding its name and its status object serialized to JSON.
         */
        fun logAdapterStatuses(startTime: Long, initStatus: InitializationStatus) {
            val builder = StringBuilder()
            // With an empty adapter map the builder stays empty and only the elapsed number is
            // logged.
            initStatus.adapterStatusMap.entries.forEach { entry ->
                builder.append("\n")
                builder.append(entry.key + "" + Gson().toJson(entry.value))
            }
            // Worked example: startTime 1000 and a current time of 1250 give "250", followed by
            // the adapter lines, each starting with a newline.
            AdLog.logAdmob("" + (System.currentTimeMillis() - startTime) + builder)
        }
    }
}
