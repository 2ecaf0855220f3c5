/*
 * Loads and shows Google Mobile Ads app-open ads, keyed by ad unit id. loadAd takes a holder from
 * the shared registry and, on the main thread, waits up to 10 s for the SDK's load callback, then
 * stores the ad or clears the holder and tells the listener. showAd finds that same holder again,
 * attaches the full-screen and paid-event callbacks, and shows the ad. Dismissal or a show failure
 * clears the holder, and every step is reported to the LogSink.
 */
package app.main.ui.compress.image

import ads.mediation.debug.panel.info.helper.getAdapterNameByAppOpenAd
import android.app.Activity
import app.feature.scan.pages.ui.AdOutput
import app.feature.scan.pages.ui.AdOutputRegistry
import app.feature.scan.pages.ui.FlagListener
import app.feature.scan.pages.ui.LogSink
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import outside.trigger.core.StringDecoder

// Google Mobile Ads app-open ads: one cached per ad unit, loaded within 10 s, shown full screen;
// every event is reported to the log sink as InterstitialManager reports an interstitial's.
class AppOpenShop(private val logSink: LogSink) {
    /**
     * Built on first use. loadAd writes into this registry and showAd reads from it, so a show
     * only finds an ad that an earlier load for the same unit id stored.
     */
    private val adCache by lazy { AdOutputRegistry<AppOpenAd>() }
    private val adSource = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    fun loadAd(reference: WeakReference<Activity>, scope: CoroutineScope, adUnitId: String, listener: FlagListener?) {
        val output = adCache.getOrCreate(adUnitId)
        // A holder that is not finished makes the call return here, with no request sent and the
        // listener never called.
        if (!output.isFinished()) return
        output.markLoading()
        logSink.logProperty(adUnitId, adSource, null)
        // The coroutine runs on the main thread, and the SDK load call is made from inside it.
        scope.launch(Dispatchers.Main) {
            // If neither SDK callback fires within 10000 ms, the block yields null and the holder
            // is cleared as for a failed load; a callback that arrives later resumes a cancelled
            // continuation and is ignored.
            val ad = withTimeoutOrNull(10000L) {
                suspendCancellableCoroutine<AppOpenAd?> { cont ->
                    val activity = reference.get()
                    // An activity that has been collected ends the wait at once with null, which
                    // clears the holder below.
                    if (activity == null) cont.resume(null)
                    else AppOpenAd.load(activity, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) = cont.resume(ad)

                        override fun onAdFailedToLoad(error: LoadAdError) {
                            // The failure is logged with the holder's age and the SDK error code
                            // and message before the wait ends with null.
                            logSink.logPurchase(adUnitId, adSource, output.getAgeSeconds(), error.code.toString(), error.message, adSource)
                            cont.resume(null)
                        }
                    })
                }
            }
            if (ad != null) {
                // The mediation adapter's name is read from the loaded ad and logged before the ad
                // is stored.
                logSink.logStart(adUnitId, adSource, output.getAgeSeconds(), getAdapterNameByAppOpenAd(ad).adapterName(), adSource)
                output.markLoaded(ad)
            } else {
                output.clear()
            }
            // The listener gets the holder's readiness after markLoaded or clear, not a separate
            // success flag.
            listener?.onFlagChanged(output.isReady())
        }
    }

    /**
     * The callback gets true only after the ad is dismissed. It gets false at once when nothing is
     * ready or the activity is gone, and false later if the show fails.
     */
    fun showAd(reference: WeakReference<Activity>, adUnitId: String, callback: (Boolean) -> Unit) {
        val output = adCache.findByAdUnitId(adUnitId)
        val ad = output?.data
        val activity = reference.get()
        if (output == null || !output.isReady() || ad == null || activity == null) {
            // A notice is logged only when a holder exists, so an unknown unit id reports false
            // without any log.
            if (output != null) logSink.logNotice(adUnitId, adSource, StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)))
            callback(false)
            return
        }
        // The network name is resolved once here and reused by every callback below.
        val network = output.resolveAd().adapterName()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdImpression() {
                logSink.logTransaction(adUnitId, adSource, network, adSource, null, null)
                // The impression marks the holder shown, while clearing it waits for dismissal or
                // a show failure.
                output.markShown()
            }

            override fun onAdClicked() = logSink.logError(adUnitId, adSource, network, adSource)

            override fun onAdDismissedFullScreenContent() {
                logSink.logScreen(adUnitId, adSource, network, adSource)
                // The holder is cleared before callback(true) runs, so whatever the caller does
                // next sees it empty.
                output.clear()
                callback(true)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                logSink.logRefund(adUnitId, adSource, output.getAgeSeconds(), error.code.toString(), error.message, network)
                output.clear()
                callback(false)
            }
        }
        // Both listeners are attached before show, so no event from this ad is missed. Paid events
        // go through AppOpenPaidListener, which is given this shop, the ad and its holder.
        ad.setOnPaidEventListener(AppOpenPaidListener(this, ad, output))
        ad.show(activity)
    }

    /**
     * Revenue is logged under the ad's own unit id together with its holder.
     */
    fun onPaidEvent(ad: AppOpenAd, holder: AdOutput<*>, value: AdValue) {
        logSink.logPaidEvent(ad.adUnitId, adSource, adSource, holder, value)
    }
}
