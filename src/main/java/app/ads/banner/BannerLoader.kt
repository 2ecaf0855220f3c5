/*
 * Loads one banner ad from the TradPlus SDK into a given container on the main thread and reports
 * each ad lifecycle event to a LogSink. load wraps the TPBanner listener in a callbackFlow that
 * emits the banner once it is ready, or closes with an exception when loading fails. retryWhen
 * reruns failed attempts that match, and the whole chain must finish within a ten-second
 * withTimeout. The collector puts the banner into the container and shows it, and onCompletion
 * passes whether a banner was shown to the callback. The listener and the flow operators share the
 * local variables lastError, loaded and isJobCancelled.
 */
package app.ads.banner

import android.view.View
import android.view.ViewGroup
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.banner.BannerAdListener
import com.tradplus.ads.open.banner.TPBanner
import adapter.ads.callbacks.LayerLoadLogger as BannerAllLoadListener
import ads.mediation.debug.panel.info.helper.getAdapterNameByTradPlus
import app.sdk.ads.core.common.util.DecimalFormats as ViewHelper
import app.sdk.ads.core.common.util.Logger as AdLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.domain.ads.revenue.model.AdRevenue as Ecpm
import app.feature.scan.pages.ui.FlagListener as LoadCallback
import app.feature.scan.pages.ui.LogSink
import outside.trigger.core.StringDecoder

/**
 * Every ad event goes to the LogSink passed in here, while each call to load builds its own
 * banner, listener and local state.
 */
class BannerLoader(
    val sdk: LogSink
) {

    /**
     * Both values are decoded once per instance and passed unchanged with every LogSink call.
     */
    private val placementId = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private val tag = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    private fun log(message: String) {
        AdLog.logTPA(message)
    }

    /**
     * Returns at once and does the work in scope; callback, when given, is invoked once from
     * onCompletion with whether a banner was shown.
     */
    fun load(
        view: ViewGroup,
        scope: CoroutineScope,
        adunit: String,
        callback: LoadCallback?
    ) {
        log(StringDecoder.decodeString(
            byteArrayOf(
                -117, -50, -63, -118, -41, -30, -113, -44, -39, -114, -2, -28,
                -126, -42, -19, -125, -52, -28, -117, -58, -63, -120, -29, -18
            ),

            byteArrayOf(0)
        ))
        // Holds the message logged when the flow completes; success and failure callbacks
        // overwrite it, and retryWhen sets it when retries run out.
        var lastError = StringDecoder.decodeString(
            byteArrayOf(
                -123, -48, -18, -119, -7, -47, -116, -27, -16, -114, -30,
                -31, -128, -62, -26, -125, -28, -7, -120, -47, -30
            ),

            byteArrayOf(0)
        )

        // The main dispatcher is used because the listener and the collector change the
        // container's views.
        scope.launch(Dispatchers.Main) {



            // If the attempts have not finished after 10000 ms, the block is cancelled with a
            // TimeoutCancellationException, which launch treats as cancellation rather than a
            // crash; onCompletion then sees a non-null cause and hides the container.
            withTimeout(10000) {

                // Set only in onCompletion, so SDK callbacks arriving after the flow has ended are
                // ignored.
                var isJobCancelled = false
                var loaded = false
                // This block runs again on every collection, so each retry creates a fresh
                // TPBanner and listener.
                callbackFlow {

                    sdk.logProperty(adunit, placementId, null)

                    val banner = TPBanner(view.context)
                    // Automatic display is turned off so the banner shows only when collect calls
                    // showAd after adding it to the container.
                    banner.closeAutoShow()
                    banner.setAdListener(object : BannerAdListener() {
                        // Captured when each attempt's listener is created, so elapsed() measures
                        // from the start of that attempt.
                        val time = System.currentTimeMillis()
                        override fun onAdClicked(info: TPAdInfo?) {
                            log(StringDecoder.decodeString(
                                byteArrayOf(),

                                byteArrayOf()
                            ))
                            sdk.logError(
                                adunit,
                                placementId,
                                getAdapterNameByTradPlus(info).adapterName(),
                                tag

                            )
                        }

                        override fun onAdClosed(info: TPAdInfo?) {

                            log(StringDecoder.decodeString(
                                byteArrayOf(),

                                byteArrayOf()
                            ))
                            sdk.logScreen(
                                adunit,
                                placementId,
                                getAdapterNameByTradPlus(info).adapterName(),
                                tag

                            )
                            // Closing the ad empties and hides the container.
                            view.removeAllViews()
                            view.visibility = View.GONE
                        }

                        override fun onAdImpression(info: TPAdInfo?) {
                            log(StringDecoder.decodeString(
                                byteArrayOf(),

                                byteArrayOf()
                            ))
                            // When info is null, ecpm is null and the calls below receive null for
                            // micros and currency code.
                            val ecpm = info?.let {
                                Ecpm(it.ecpm)

                            }

                            sdk.logTransaction(
                                adunit,
                                placementId,
                                getAdapterNameByTradPlus(info).adapterName(),
                                tag,
                                ecpm?.micros,
                                ecpm?.currencyCode

                            )
                            log("${ecpm?.currencyCode}${ecpm?.amount}${ecpm?.micros}")


                            sdk.logEnd(
                                adunit,
                                placementId,
                                tag,
                                ecpm?.micros,
                                ecpm?.currencyCode

                            )


                            // The extra event and the adapter and micros call are sent only when
                            // both the ad info and its revenue exist.
                            if (info != null && ecpm != null) {
                                val event = ImpressionEvent(info, ecpm)
                                sdk.logEventWithParams(adunit, placementId, tag, event.params())



                                sdk.logUserId(getAdapterNameByTradPlus(info).adapterName(), ecpm.micros)
                            }


                        }

                        override fun onAdLoadFailed(error: TPAdError?) {
                            if (isJobCancelled) return

                            log("" + error?.errorMsg)
                            sdk.logPurchase(
                                adunit,
                                placementId,
                                elapsed(),
                                error?.errorCode.toString(),
                                error?.errorMsg,
                                tag

                            )
                            // The exception's message is what retryWhen matches to decide whether
                            // to retry.
                            lastError = StringDecoder.decodeString(
                                byteArrayOf(),

                                byteArrayOf()
                            )
                            close(RuntimeException(StringDecoder.decodeString(
                                byteArrayOf(),

                                byteArrayOf()
                            )))
                        }

                        override fun onAdLoaded(info: TPAdInfo?) {
                            if (isJobCancelled) return

                            // The banner is emitted only if it reports ready; otherwise the
                            // attempt stays open until another callback arrives or the timeout
                            // fires.
                            if (banner.isReady) {
                                log("$adunit")
                                sdk.logStart(
                                    adunit,
                                    placementId,
                                    elapsed(),
                                    getAdapterNameByTradPlus(info).adapterName(),
                                    tag
                                )
                                lastError = StringDecoder.decodeString(
                                    byteArrayOf(),

                                    byteArrayOf()
                                )
                                // Sending and then closing ends the flow normally after one
                                // emission, so retryWhen does not run on success.
                                trySend(banner)
                                close()

                            }
                        }

                        // Show failures are only reported and do not end or retry the flow.
                        override fun onAdShowFailed(error: TPAdError?, info: TPAdInfo?) {
                            log("" + error?.errorMsg)
                            sdk.logRefund(
                                adunit,
                                placementId,
                                elapsed(),
                                error?.errorCode.toString(),
                                error?.errorMsg,
                                getAdapterNameByTradPlus(info).adapterName()
                            )
                        }

                        private fun elapsed(): String {
                            // Whole seconds, truncated: 2500 ms gives "2".
                            return ((System.currentTimeMillis() - time) / 1000).toString()
                        }

                    })

                    banner.setAllAdLoadListener(BannerAllLoadListener())
                    banner.loadAd(adunit)
                    // Keeps the flow open until a listener calls close.
                    awaitClose {
                    }
                }.retryWhen { cause, index ->
                    // Retry at most three times, only for failures whose message matches.
                    (cause.message?.contains(StringDecoder.decodeString(
                        byteArrayOf(),

                        byteArrayOf()
                    )) == true && index < 3).also {
                        // index starts at 0, so the first retry logs 1; with index < 3 there are
                        // at most four attempts.
                        if (it) {
                            log("${index + 1}$adunit")
                        } else if (index >= 3) {
                            // When the failure with index 3 (the fourth attempt) still matches,
                            // the container is cleared and hidden. A cause that does not match is
                            // not retried and does not set lastError here.
                            view.removeAllViews()
                            view.visibility = View.GONE
                            lastError = "超过重试次数${index}"

                        }
                    }
                }.catch {

                    // Swallows the final failure. Because catch sits before onCompletion, a
                    // swallowed failure reaches onCompletion as normal completion.
                    log("" + it.message)

                }.onCompletion { cause ->
                    log("$lastError$adunit")
                    // cause is non-null only for cancellation, such as the timeout, or for an
                    // exception thrown inside collect.
                    if (cause != null) {
                        view.removeAllViews()
                        view.visibility = View.GONE

                    }
                    // Set before the callback so that any later listener events are ignored.
                    isJobCancelled = true
                    callback?.onFlagChanged(loaded)


                }.collect {

                    // Runs before onCompletion, so loaded is already true when the callback reads
                    // it after a successful show.
                    view.removeAllViews()

                    view.addView(it)
                    ViewHelper.inflateInto(view)

                    it.showAd()
                    loaded = true


                }


            }
        }
    }
}
