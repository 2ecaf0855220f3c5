/*
 * Loads a Google Mobile Ads banner into a given container. load builds a fresh AdView and a holder
 * that is kept in no registry. It wires the SDK listener to log each event and swap the
 * container's content, and it registers a paid-event listener and an observer on the container's
 * view-tree lifecycle. Only then does it request the ad. The companion's onLifecycleEvent destroys
 * the banner and empties the container when that lifecycle ends.
 */
package app.main.ui.compress.image

import ads.mediation.debug.panel.info.helper.getAdapterNameByAdView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.feature.scan.pages.ui.AdOutput
import app.feature.scan.pages.ui.FlagListener
import app.feature.scan.pages.ui.LogSink
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import outside.trigger.core.StringDecoder

// Google Mobile Ads banners: loads one into the container and shows it there; on a failure the
// container is emptied and hidden. Every event is reported to the log sink.
class BannerShop(private val logSink: LogSink) {
    private val adSource = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    fun load(view: ViewGroup, scope: CoroutineScope, adUnitId: String, listener: FlagListener?) {
        // Each call makes a new holder that only this load's listeners and observer keep, so every
        // call sends its own request.
        val holder = AdOutput<AdView>(adUnitId)
        val adView = AdView(view.context)
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                logSink.logStart(adUnitId, adSource, holder.getAgeSeconds(), getAdapterNameByAdView(adView).adapterName(), adSource)
                holder.markLoaded(adView)
                // The old content is removed first, so a reload replaces the banner instead of
                // stacking a second one.
                view.removeAllViews()
                view.addView(adView)
                view.visibility = View.VISIBLE
                listener?.onFlagChanged(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                logSink.logPurchase(adUnitId, adSource, holder.getAgeSeconds(), error.code.toString(), error.message, adSource)
                holder.clear()
                view.removeAllViews()
                // GONE rather than INVISIBLE, so the empty container takes no layout space.
                view.visibility = View.GONE
                listener?.onFlagChanged(false)
            }

            override fun onAdImpression() {
                // The adapter name is looked up again at each event instead of being cached.
                logSink.logTransaction(adUnitId, adSource, getAdapterNameByAdView(adView).adapterName(), adSource, null, null)
                holder.markShown()
            }

            override fun onAdClicked() = logSink.logError(adUnitId, adSource, getAdapterNameByAdView(adView).adapterName(), adSource)
        })
        adView.setOnPaidEventListener(BannerShopPaidListener(this, holder))
        // If the container has no view-tree lifecycle owner yet, no observer is added, so
        // onLifecycleEvent never runs for this banner.
        view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(ViewLifecycleObserver(holder, view))
        logSink.logProperty(adUnitId, adSource, null)
        holder.markLoading()
        // The request is sent last, after every listener and the observer are in place, so no
        // outcome arrives unhandled.
        adView.loadAd(AdRequest.Builder().build())
    }

    fun onPaidEvent(holder: AdOutput<*>, value: AdValue) {
        logSink.logPaidEvent(holder.adUnitId, adSource, adSource, holder, value)
    }

    companion object {
        // When the screen that shows the banner ends, the ad is destroyed and its container emptied
        @JvmStatic
        fun onLifecycleEvent(holder: AdOutput<*>, container: ViewGroup, owner: LifecycleOwner, event: Lifecycle.Event) {
            // Every other event is ignored. The safe cast skips destroy when the holder's data is
            // null or is not an AdView, but clear and removeAllViews still run.
            if (event == Lifecycle.Event.ON_DESTROY) {
                (holder.data as? AdView)?.destroy()
                holder.clear()
                container.removeAllViews()
            }
        }
    }
}
