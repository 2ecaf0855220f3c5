/*
 * Loads and shows AdMob interstitial ads, keeping one cached entry per ad unit id and reporting
 * load, show, click, dismiss, failure and paid events to a log sink. load marks the entry loading
 * and runs a timed, retried callbackFlow around InterstitialAd.load on the main dispatcher. It
 * stores the ad in the entry when one arrives and tells the listener whether the entry ended
 * ready. show looks the entry up and passes only a ready one to showAd, which attaches the
 * full-screen callback, displays the ad and registers a paid-event listener. Every other state
 * answers false at once, so load must have finished with a ready entry before show can succeed.
 */
package adsdk.mediation.admob.formats.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import java.lang.ref.WeakReference
import app.feature.scan.pages.ui.AdOutput
import app.feature.scan.pages.ui.AdOutputRegistry as AdOutputStore
import app.feature.scan.pages.ui.LogSink
import app.feature.scan.pages.ui.FlagListener as LoadCallback
import app.domain.ads.revenue.model.AdRevenue as AdValueData
import ads.mediation.debug.panel.info.helper.getAdapterNameByInterstitialAd
import app.main.ui.compress.image.logPaidEvent
import app.main.ui.compress.image.InterstitialPaidListener
import app.sdk.ads.core.common.util.Logger as AppLog
import outside.trigger.core.StringDecoder

class InterstitialManager(val logSink: LogSink) {

    /**
     * Entries are created lazily on first use and live as long as this manager; the same entry is
     * shared by load, show and the ad callbacks for its ad unit.
     */
    private val adCache by lazy { AdOutputStore<InterstitialAd>() }

    /**
     * adSource goes into every logSink call, and adSourceId into most of them, next to the ad unit
     * id.
     */
    private val adSource = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private val adSourceId = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    fun load(
        activity: WeakReference<Activity>,
        scope: CoroutineScope,
        adUnitId: String,
        listener: LoadCallback?
    ) {
        // 前置处理：尝试分配 AdOutput
        val adOutput = adCache.getOrCreate(adUnitId)
        // An entry that reports itself unfinished makes this call a no-op after logging its
        // status, so one ad unit never has two loads running.
        if (!adOutput.isFinished()) {
            log("" + adOutput.getStatusLabel() + "")
            return
        }

        // 设置加载状态
        adOutput.markLoading()
        log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
        // 执行加载
        var loadError: String? = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        // Set once the flow completes; the load callbacks check it, so a result arriving after
        // completion is neither logged nor sent.
        var hasDeliveredResult = false
        // retryWhen counts attempts from 0, so with 3 up to three retries follow the first
        // request, four requests in all.
        val maxRetryCount = 3
        // The timeout covers the whole flow, retries included, not each request on its own.
        val timeoutMs = 10000L
        scope.launch(Dispatchers.Main) {
            withTimeout(timeoutMs) {
                callbackFlow<InterstitialAd> {
                    val adRequest = AdRequest.Builder().build()
                    logSink.logProperty(adUnitId, adSource, null)
                    // Marked again on each pass because retryWhen re-runs this whole block for
                    // every retry.
                    adOutput.markLoading()
                    val host = activity.get()
                    // With the activity gone the flow ends with an error straight away; retryWhen
                    // then decides from the exception message whether another pass is made.
                    if (host == null) {
                        close(RuntimeException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    } else {
                        InterstitialAd.load(
                            host,
                            adUnitId,
                            adRequest,
                            object : InterstitialAdLoadCallback() {
                                // Closing with an exception hands the failure to retryWhen, which
                                // either restarts this block or lets catch log it.
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    if (!hasDeliveredResult) {
                                        log("" + adError.message + "" + adUnitId)
                                        logSink.logPurchase(adUnitId, adSource, adOutput.getAgeSeconds(),
                                            adError.code.toString(), adError.message, adSourceId)
                                        loadError = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                        close(RuntimeException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                                    }
                                }

                                override fun onAdLoaded(ad: InterstitialAd) {
                                    if (!hasDeliveredResult) {
                                        log("" + adUnitId)
                                        logSink.logStart(adUnitId, adSource,
                                            adOutput.getAgeSeconds(), getAdapterNameByInterstitialAd(ad).adapterName(), adSourceId)
                                        loadError = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                        // One ad is sent and the channel is closed right after, so
                                        // collect sees at most one item per pass and the flow
                                        // finishes normally.
                                        trySend(ad)
                                        close()
                                    }
                                }
                            })
                    }
                    // Keeps the producer open until one of the branches above calls close; without
                    // it the block would return before the asynchronous load answers.
                    awaitClose {}
                }.retryWhen { cause, attempt ->
                    val isRetryable = cause.message?.contains(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ignoreCase = false) == true
                    // Example: a matching error at attempt 2 retries because 2 < 3; at attempt 3
                    // it does not, and the error moves on downstream.
                    val shouldRetry = isRetryable && attempt < maxRetryCount

                    if (shouldRetry) {
                        log("" + (attempt + 1) + "" + adUnitId)
                    } else if (attempt >= maxRetryCount) {
                        // A non-matching error below the retry budget stops without changing
                        // loadError.
                        loadError = "超过重试次数" + attempt + ""
                    }
                    // Returning false passes the error on to catch, so collect never runs for it.
                    shouldRetry
                }.catch { error ->
                    log("" + error.message)
                }.onCompletion {
                    // Runs after success, exhausted retries, a non-retryable error or cancellation
                    // such as the timeout; the listener is then told whether the entry ended
                    // ready, and an entry that did not is cleared.
                    log("" + loadError + "" + adUnitId)
                    hasDeliveredResult = true
                    // 通知加载结果
                    listener?.onFlagChanged(adOutput.isReady())
                    // 清理失败的
                    if (!adOutput.isReady()) adOutput.clear()
                }.collect {
                    // Stores the loaded ad in the entry before onCompletion reads isReady.
                    adOutput.markLoaded(it)
                }
            }
        }
    }

    fun show(activity: WeakReference<Activity>, adUnitId: String, callback: (Boolean) -> Unit) {
        // An ad unit that load was never called for has no entry and fails at once.
        val adOutput = adCache.findByAdUnitId(adUnitId)
        if (adOutput == null) {
            callback(false)
            return
        }
        // Only a ready entry is shown. Shown, loading and any other state answer false at once
        // without waiting or starting a load, and the last two also leave a notice in the log
        // sink.
        if (adOutput.isReady()) {
            showAd(activity, adOutput, callback)
        } else if (adOutput.isShown()) {
            callback(false)
        } else if (adOutput.isLoading()) {
            // 正在加载：不等待
            // 记录状态
            logSink.logNotice(adUnitId, adSource, StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)))
            // 返回失败，不阻塞
            callback(false)
        } else {
            logSink.logNotice(adUnitId, adSource, StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)))
            // 直接返回失败，不阻塞当前操作
            callback(false)
        }
    }
    /**
     * The callback receives true only when the ad is dismissed after showing; a failure to show or
     * a lost activity gives false.
     */
    private fun showAd(activity: WeakReference<Activity>, adOutput: AdOutput<InterstitialAd>, callback: (Boolean) -> Unit) {
        adOutput.data?.apply {
            // The callback is set before show so that no full-screen event is missed.
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdImpression() {
                    log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    logSink.logTransaction(adOutput.adUnitId, adSource, adOutput.resolveAd().adapterName(), adSourceId, null, null)
                    // The entry counts as shown from the impression on, so a second show call
                    // during display answers false.
                    adOutput.markShown()
                }

                override fun onAdClicked() {
                    log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    logSink.logError(adOutput.adUnitId, adSource, adOutput.resolveAd().adapterName(), adSourceId)
                }

                override fun onAdDismissedFullScreenContent() {
                    log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    logSink.logScreen(adOutput.adUnitId, adSource, adOutput.resolveAd().adapterName(), adSourceId)
                    // The entry is cleared on dismissal and on failure alike, before the caller is
                    // told the outcome.
                    adOutput.clear()
                    callback(true)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    log("" + adError.message)
                    logSink.logRefund(adOutput.adUnitId, adSource, adOutput.getAgeSeconds(), adError.code.toString(), adError.message, adOutput.resolveAd().adapterName())
                    adOutput.clear()
                    callback(false)
                }
            }

            val currentActivity = activity.get()
            if (currentActivity != null) {
                show(currentActivity)
                // Registered after show; the listener is built from the manager, the ad and its
                // entry.
                setOnPaidEventListener(InterstitialPaidListener(this@InterstitialManager, this, adOutput))
            } else {
                log(StringDecoder.decodeString(byteArrayOf(-120, -56, -44, -117, -42, -36, 43, 14, 18, 2, 25, 7, 19, 19, -123, -60, -64, -118, -11, -7, -116, -7, -48), byteArrayOf()))
                callback(false)
            }
        }
    }
    /**
     * Wraps the AdValue to log its currency, amount and micros, then passes the raw value with the
     * ad unit id and entry to logPaidEvent on the log sink.
     */
    fun recordPaidEvent(ad: InterstitialAd,adOutput: AdOutput<InterstitialAd>,value: AdValue) {
        val data = AdValueData(value)
        log("${data.currencyCode}${data.amount}${data.micros}")
        logSink.logPaidEvent(ad.adUnitId, adSource, adSourceId, adOutput, value)
    }

    /**
     * All logging in this class goes through AppLog.logAdmob.
     */
    private fun log(message: String) {
        AppLog.logAdmob(message)
    }
}
