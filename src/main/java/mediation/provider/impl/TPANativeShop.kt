/*
 * Loads and shows TradPlus native ads with the same per-unit cache and TPALoad flow as the splash
 * shop. loadAd registers the unit's entry, skips when a load is pending or the activity is gone,
 * and starts the SDK load before waiting up to 10 s. showAd renders the cached ad into a container
 * with the content_view layout, reports success before drawing it, and ties the entry's life to
 * the given lifecycle owner.
 */
package mediation.provider.impl

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.feature.scan.pages.ui.AdOutputRegistry
import app.feature.scan.pages.ui.FlagListener
import app.feature.scan.pages.ui.LogSink
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.nativead.NativeAdListener
import com.tradplus.ads.open.nativead.TPNative
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import outside.trigger.core.StringDecoder
import turbo.aka.megatron.R

// TradPlus native ads: one cached per ad unit, loaded within 10 s, shown in a container that is
// emptied when its screen is destroyed; every event is reported to the log sink.
class TPANativeShop(private val logSink: LogSink) {
    private val adCache by lazy { AdOutputRegistry<TPNative>() }
    private val adSource = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    fun loadAd(reference: WeakReference<Activity>, scope: CoroutineScope, adUnitId: String, listener: FlagListener?) {
        val output = adCache.getOrCreate(adUnitId)
        val activity = reference.get()
        // Getting the entry first registers the unit even when no load starts; isFinished blocks a
        // second load while one is pending.
        if (!output.isFinished() || activity == null) return
        val load = TPALoad(logSink, adSource, output)
        val native = TPNative(activity, adUnitId)
        native.setAdListener(object : NativeAdListener() {
            override fun onAdLoaded(info: TPAdInfo?, ad: TPBaseAd?) = load.onLoaded(info)

            override fun onAdLoadFailed(error: TPAdError?) = load.onLoadFailed(error)

            override fun onAdImpression(info: TPAdInfo?) = load.onImpression(info)

            override fun onAdClicked(info: TPAdInfo?) = load.onClicked(info)
        })
        native.loadAd()
        load.await(scope, native, listener)
    }

    fun showAd(activity: Activity, owner: LifecycleOwner, viewGroup: ViewGroup, adUnitId: String, callback: (Boolean) -> Unit) {
        val output = adCache.findByAdUnitId(adUnitId)
        val native = output?.data
        // Unlike the splash shop, only the entry's readiness is checked here, not the SDK object's
        // own.
        if (output == null || !output.isReady() || native == null) {
            if (output != null) logSink.logNotice(adUnitId, adSource, StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)))
            callback(false)
            return
        }
        // When the owner is destroyed, the entry is cleared and the container emptied, so no
        // cached ad or view outlives that screen. Each successful show adds one more observer.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                output.clear()
                viewGroup.removeAllViews()
            }
        })
        // The callback hears true before showAd runs, so the caller learns of success before the
        // ad is drawn.
        callback(true)
        native.showAd(viewGroup, R.layout.content_view)
    }
}
