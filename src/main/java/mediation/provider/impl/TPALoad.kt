/*
 * Bridges one ad load's SDK callbacks to the log sink and to its AdOutput. Construction marks the
 * entry loading, the load and failure callbacks settle a one-shot answer, and await waits for that
 * answer on the main thread. A true answer within 10 s stores the ad in the entry; a false answer
 * or a timeout clears it, and the listener then learns whether the entry is ready.
 */
package mediation.provider.impl

import ads.mediation.debug.panel.info.helper.getAdapterNameByTradPlus
import app.feature.scan.pages.ui.AdOutput
import app.feature.scan.pages.ui.FlagListener
import app.feature.scan.pages.ui.LogSink
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// One load of a TradPlus splash or native ad: its events go to the log sink, and the ad is ready
// if the network answers with it within 10 s.
internal class TPALoad<T : Any>(
    private val logSink: LogSink,
    private val adSource: String,
    private val output: AdOutput<T>,
) {
    /**
     * complete() keeps only the first value, so a failure that arrives after a load, or a repeated
     * callback, does not change the outcome.
     */
    private val answer = CompletableDeferred<Boolean>()

    init {
        output.markLoading()
        logSink.logProperty(output.adUnitId, adSource, null)
    }

    fun onLoaded(info: TPAdInfo?) {
        logSink.logStart(output.adUnitId, adSource, output.getAgeSeconds(), getAdapterNameByTradPlus(info).adapterName(), adSource)
        answer.complete(true)
    }

    fun onLoadFailed(error: TPAdError?) {
        // With a null error, errorCode?.toString() gives the string "null".
        logSink.logPurchase(output.adUnitId, adSource, output.getAgeSeconds(), error?.errorCode.toString(), error?.errorMsg, adSource)
        answer.complete(false)
    }

    fun onImpression(info: TPAdInfo?) {
        logSink.logTransaction(output.adUnitId, adSource, getAdapterNameByTradPlus(info).adapterName(), adSource, null, null)
        // Impressions arrive after the load has settled, so they change the entry's state directly
        // rather than through the answer.
        output.markShown()
    }

    fun onClicked(info: TPAdInfo?) = logSink.logError(output.adUnitId, adSource, getAdapterNameByTradPlus(info).adapterName(), adSource)

    fun await(scope: CoroutineScope, ad: T, listener: FlagListener?) {
        scope.launch(Dispatchers.Main) {
            // If neither callback arrives within 10000 ms, withTimeoutOrNull gives null, which is
            // not true, so the entry is cleared just as on a failure.
            if (withTimeoutOrNull(10000L) { answer.await() } == true) output.markLoaded(ad) else output.clear()
            listener?.onFlagChanged(output.isReady())
        }
    }
}
