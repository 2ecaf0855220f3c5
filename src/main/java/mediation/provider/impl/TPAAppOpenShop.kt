/*
 * Loads and shows TradPlus splash ads, keeping one AdOutput per ad unit in a lazily built
 * registry. load fetches the unit's entry, skips when a load is pending or the activity is gone,
 * and hands the SDK's callbacks to a TPALoad, which logs them and stores or clears the ad. show
 * plays the cached ad in a container only when both the entry and the SDK say it is ready, and
 * keeps the caller's callback until the ad closes.
 */
package mediation.provider.impl

import ads.mediation.debug.panel.info.helper.getAdapterNameByTradPlus
import android.app.Activity
import android.view.ViewGroup
import app.feature.scan.pages.ui.AdOutputRegistry
import app.feature.scan.pages.ui.FlagListener
import app.feature.scan.pages.ui.LogSink
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.splash.SplashAdListener
import com.tradplus.ads.open.splash.TPSplash
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import outside.trigger.core.StringDecoder

// TradPlus splash (app-open) ads: one cached per ad unit, loaded within 10 s, shown in a container;
// every event is reported to the log sink as InterstitialAdHelper reports an interstitial's.
class TPAAppOpenShop(private val logSink: LogSink) {
    private val adCache by lazy { AdOutputRegistry<TPSplash>() }
    private val adSource = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    /**
     * Holds only the latest show()'s callback, so a second show before the first ad closes
     * replaces it, and only the newer caller hears the close.
     */
    private var onClosed: ((Boolean) -> Unit)? = null

    fun load(reference: WeakReference<Activity>, scope: CoroutineScope, adUnitId: String, listener: FlagListener?) {
        val output = adCache.getOrCreate(adUnitId)
        val activity = reference.get()
        // The entry is created before this check, so the unit is registered even when the load is
        // skipped; isFinished stops a second load while one is still pending.
        if (!output.isFinished() || activity == null) return
        val load = TPALoad(logSink, adSource, output)
        val splash = TPSplash(activity, adUnitId)
        splash.setAdListener(object : SplashAdListener() {
            override fun onAdLoaded(info: TPAdInfo?, ad: TPBaseAd?) = load.onLoaded(info)

            override fun onAdLoadFailed(error: TPAdError?) = load.onLoadFailed(error)

            override fun onAdImpression(info: TPAdInfo?) = load.onImpression(info)

            override fun onAdClicked(info: TPAdInfo?) = load.onClicked(info)

            override fun onAdClosed(info: TPAdInfo?) {
                logSink.logScreen(adUnitId, adSource, getAdapterNameByTradPlus(info).adapterName(), adSource)
                output.clear()
                onClosed?.invoke(true)
            }
        })
        // The listener is set before loadAd so no early callback is missed; await then waits up to
        // 10 s for the answer.
        splash.loadAd(null)
        load.await(scope, splash, listener)
    }

    fun show(viewGroup: ViewGroup, adUnitId: String, callback: (Boolean) -> Unit) {
        val output = adCache.findByAdUnitId(adUnitId)
        val splash = output?.data
        // The cached entry and the SDK object must both report ready, or the callback is told
        // false at once and nothing is shown.
        if (output == null || !output.isReady() || splash == null || !splash.isReady()) {
            // A missing entry means the unit was never loaded, so only a known unit that is not
            // ready gets logged.
            if (output != null) logSink.logNotice(adUnitId, adSource, StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)))
            callback(false)
            return
        }
        onClosed = callback
        splash.showAd(viewGroup)
    }
}
