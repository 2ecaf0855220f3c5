package mediation.provider.impl

import ads.mediation.debug.panel.info.helper.getAdapterNameByTradPlus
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
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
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
        if (!output.isFinished() || activity == null) return
        output.markLoading()
        logSink.logProperty(adUnitId, adSource, null)
        val loaded = CompletableDeferred<TPNative?>()
        val native = TPNative(activity, adUnitId)
        native.setAdListener(object : NativeAdListener() {
            override fun onAdLoaded(info: TPAdInfo?, ad: TPBaseAd?) {
                logSink.logStart(adUnitId, adSource, output.getAgeSeconds(), getAdapterNameByTradPlus(info).adapterName(), adSource)
                loaded.complete(native)
            }

            override fun onAdLoadFailed(error: TPAdError?) {
                logSink.logPurchase(adUnitId, adSource, output.getAgeSeconds(), error?.errorCode.toString(), error?.errorMsg, adSource)
                loaded.complete(null)
            }

            override fun onAdImpression(info: TPAdInfo?) {
                logSink.logTransaction(adUnitId, adSource, getAdapterNameByTradPlus(info).adapterName(), adSource, null, null)
                output.markShown()
            }

            override fun onAdClicked(info: TPAdInfo?) = logSink.logError(adUnitId, adSource, getAdapterNameByTradPlus(info).adapterName(), adSource)
        })
        native.loadAd()
        scope.launch(Dispatchers.Main) {
            val ad = withTimeoutOrNull(10000L) { loaded.await() }
            if (ad != null) output.markLoaded(ad) else output.clear()
            listener?.onFlagChanged(output.isReady())
        }
    }

    fun showAd(activity: Activity, owner: LifecycleOwner, viewGroup: ViewGroup, adUnitId: String, callback: (Boolean) -> Unit) {
        val output = adCache.findByAdUnitId(adUnitId)
        val native = output?.data
        if (output == null || !output.isReady() || native == null) {
            if (output != null) logSink.logNotice(adUnitId, adSource, StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)))
            callback(false)
            return
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                output.clear()
                viewGroup.removeAllViews()
            }
        })
        callback(true)
        native.showAd(viewGroup, R.layout.content_view)
    }
}
