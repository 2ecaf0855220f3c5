/*
 * Loads AdMob native ads into per-unit AdOutput holders kept in one lazily built store, and later
 * renders a loaded ad into a caller's ViewGroup. load wraps the AdLoader callbacks in a
 * callbackFlow that emits at most one ad per attempt and retries failed attempts inside a
 * 10-second limit. When loading ends, it reports readiness to an optional FlagListener on the main
 * thread. showCachedAd looks up the same holder by unit id, registers a lifecycle observer that
 * destroys the ad and empties the container on ON_DESTROY, and inflates the ad only when the
 * holder is ready. Ad events and paid revenue go to both the LogSink and AdLogger.
 */
package ads.mediation.admob.nativead.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import turbo.aka.megatron.R
import app.feature.scan.pages.ui.AdOutput
import app.feature.scan.pages.ui.AdOutputRegistry as AdOutputStore
import app.feature.scan.pages.ui.FlagListener
import app.feature.scan.pages.ui.LogSink
import ads.mediation.common.model.value.AdKind
import app.domain.ads.revenue.model.AdRevenue as PaidValue
import app.main.ui.compress.image.AdValueInfo
import app.sdk.ads.core.common.util.Logger as AdLogger
import ads.mediation.debug.panel.info.helper.getAdapterNameByNativeAd
import outside.trigger.core.StringDecoder

class AdController(private val logSink: LogSink){
    /**
     * Controller-level identifier, decoded once at construction. It is passed next to the caller's
     * unit id in every LogSink call. Inside load, the parameter of the same name shadows it, so
     * that code reaches this field through this@AdController.
     */
    private val adUnitId = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private val adSlotId = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    fun getLogSink(): LogSink {
        return logSink
    }

    /**
     * One store per controller, created on first access. Both load (getOrCreate) and showCachedAd
     * (findByAdUnitId) use it, so a show only finds ads that were loaded through this same
     * instance.
     */
    val mAdOutputStore: AdOutputStore<NativeAd> by lazy {
        AdOutputStore<NativeAd>()
    }

    /**
     * Returns an empty simple name unchanged, as for anonymous classes, and otherwise repeats it
     * twice; for example AdController gives AdControllerAdController.
     */
    private fun classTag(): String {
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Calls settle and then runs 78 iterations with empty bodies. It reads and writes no state, so
     * its calls have no effect on loading or showing.
     */
    fun idleWait() {
        settle()
        for (step in 0 until (78).toInt()) {
        }
    }

    private fun settle() {

        for (step in 0 until (30).toInt()) {
        }
    }

    /**
     * Every log line from this controller, including those from the inner listeners, goes through
     * AdLogger.logAdmob.
     */
    private fun writeLog(s: String) {
        AdLogger.logAdmob(s)
    }

    fun load(
        activityWeakRef: WeakReference<Activity>,
        scope: CoroutineScope,
        adUnitId: String,
        onFlagListener: FlagListener?
    ) {
        idleWait()

        idleWait()

        val adOutput = mAdOutputStore.getOrCreate(adUnitId)
        // Returns early unless the holder for this unit reports isFinished, so a repeated call
        // while that holder is in any other state starts no new request.
        if (!adOutput.isFinished())return
        val bytes = byteArrayOf(
            -120, -24, -12, -120, -6, -8, -113, -44, -39, -114, -2, -28,
            -126, -42, -19, -125, -52, -28, -117, -58, -63, -120, -29, -18
        )
        writeLog(StringDecoder.decodeString(bytes, byteArrayOf(0)    ))
        idleWait()
        // A mutable reference shared by the loader callbacks, the retry block and onCompletion.
        // Success, failure or retry exhaustion overwrites it, and the completion log prints its
        // last value.
        val sRetryIgnoreErrorMessage = Ref.ObjectRef<String>().apply {
            this.element = StringDecoder.decodeString(
                byteArrayOf(
                    -123, -48, -18, -119, -7, -47, -116, -27, -16, -114, -30,
                    -31, -128, -62, -26, -125, -28, -7, -120, -47, -30
                ),
                byteArrayOf(0)
            )
        }
        idleWait()
        // The attempt counter in retryWhen starts at 0, so attempts 0, 1 and 2 may retry. That
        // allows one first request plus up to three retries, each retry preceded by a 1-second
        // delay, all still bounded by the 10-second timeout below.
        val maxRetry = 3
        scope.launch(Dispatchers.Default) {
            // On timeout the whole flow is cancelled, including a pending retry delay.
            // onCompletion still runs, and its NonCancellable context is what lets the main-thread
            // step execute after that cancellation.
            withTimeoutOrNull(10000L) {
                // 填充结束后忽略后续回调
                var adFinished = false
                callbackFlow<NativeAd> {
                    // The activity is held weakly. If it has been collected, the attempt closes
                    // with an exception, and retryWhen then judges that exception by its message
                    // like any load failure.
                    val activity = activityWeakRef.get()
                    if (activity == null) {
                        close(RuntimeException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    } else {
                        val adLoaderBuilder = AdLoader.Builder(activity, adUnitId)

                        // On success the ad is logged with its adapter name, sent once, and the
                        // channel is closed so awaitClose returns and this attempt completes
                        // normally. Calls that arrive after adFinished is set are ignored.
                        adLoaderBuilder.forNativeAd { ad: NativeAd ->
                            if (!adFinished) {
                                writeLog(adUnitId + "")
                                logSink.logStart(adUnitId, this@AdController.adUnitId, adOutput.adUnitId,
                                    getAdapterNameByNativeAd(ad).adapterName(), this@AdController.adSlotId)
                                sRetryIgnoreErrorMessage.element = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                trySend(ad)
                                close()
                            }
                        }
                        // Video ads start muted, and the AdChoices overlay is placed in the
                        // top-right corner of the ad view.
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                        val adOptions =
                            NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(
                                NativeAdOptions.ADCHOICES_TOP_RIGHT
                            ).build()
                        adLoaderBuilder.withNativeAdOptions(adOptions)
                        val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
                            // A load error is logged with its code and message, then the channel
                            // is closed with a RuntimeException whose message retryWhen inspects
                            // to decide on another attempt.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                if (!adFinished) {
                                    writeLog("${loadAdError.message}${adUnitId}")
                                    logSink.logPurchase(adUnitId,
                                        this@AdController.adUnitId, adOutput.adUnitId,
                                        loadAdError.code.toString(), loadAdError.message, this@AdController.adSlotId)
                                    sRetryIgnoreErrorMessage.element = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                    this@callbackFlow.close(RuntimeException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                                }

                            }

                            // This listener outlives the load flow, and unlike the load callbacks
                            // it has no adFinished guard. Impressions, clicks, opens and closes
                            // are therefore logged whenever the SDK reports them after display. An
                            // impression also marks the holder shown, which is the state
                            // showCachedAd checks after isReady.
                            override fun onAdImpression() {
                                writeLog(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                logSink.logTransaction(adOutput.adUnitId,
                                    this@AdController.adUnitId, adOutput.resolveAd().adapterName(), this@AdController.adSlotId, null, null)
                                adOutput.markShown()
                            }

                            override fun onAdClicked() {
                                writeLog(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                logSink.logError(adOutput.adUnitId,
                                    this@AdController.adUnitId, adOutput.resolveAd().adapterName(), this@AdController.adSlotId)
                            }

                            override fun onAdOpened() {
                                writeLog(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                            }

                            override fun onAdClosed() {
                                writeLog(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                logSink.logScreen(adOutput.adUnitId,
                                    this@AdController.adUnitId, adOutput.resolveAd().adapterName(), this@AdController.adSlotId)
                            }

                        }).build()
                        // The request is logged and the holder is marked loading before loadAd, so
                        // a showCachedAd call made during the request takes its isLoading branch.
                        logSink.logProperty(adUnitId,
                            this@AdController.adUnitId,
                            null)
                        adOutput.markLoading()
                        val adRequest = AdRequest.Builder().build()
                        adLoader.loadAd(adRequest)
                    }
                    // Keeps each attempt open until one of the callbacks calls close. callbackFlow
                    // requires this suspension, and the empty block means nothing is unregistered
                    // when the attempt ends.
                    awaitClose { }
                }.retryWhen { cause, attempt ->
                    delay(1000L)
                    // A retry happens only when the failure message contains the decoded marker
                    // and fewer than maxRetry retries have been made. Any other exception reaches
                    // catch, which logs it and swallows it, so onCompletion then sees normal
                    // completion.
                    val message = cause.message
                    // 仅当异常信息匹配且未超过重试次数时重试
                    val shouldRetry = message != null &&
                        message.contains(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), false) &&
                        attempt < maxRetry
                    if (shouldRetry) {
                        // The logged retry number is attempt plus one, so the first retry is
                        // reported as 1.
                        writeLog("原生填充重试第${attempt + 1}$adUnitId")
                    } else if (attempt >= maxRetry) {
                        // Once the limit is reached, the shared message records the attempt count,
                        // for example 3. Non-matching failures below the limit leave the message
                        // unchanged.
                        sRetryIgnoreErrorMessage.element = "超过重试次数${attempt}"
                    }
                    shouldRetry
                }.catch { throwable ->
                    writeLog("原生填充异常, ${throwable.message}")
                }.onCompletion {
                    // Runs after success, after a caught failure, or after timeout cancellation.
                    // Setting adFinished here makes any late load callback a no-op.
                    writeLog("原生广告填充结束(${sRetryIgnoreErrorMessage.element}$adUnitId" )
                    adFinished = true
                    withContext(NonCancellable + Dispatchers.Main) {
                        // collect has already called markLoaded for a delivered ad, so isReady
                        // reflects the outcome. The listener gets that flag on the main thread,
                        // and a holder without a ready ad is cleared.
                        onFlagListener?.onFlagChanged(adOutput.isReady())
                        if(!adOutput.isReady()){
                            adOutput.clear()
                        }
                    }
                }.collect { ad ->
                    adOutput.markLoaded(ad)
                }
            }
        }


        idleWait()
    }


    fun showCachedAd(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        viewGroup: ViewGroup,
        adUnitId: String,
        onAdReadyCallback: (Boolean) -> Unit
    ) {
        idleWait()
        // 获取对应的 AdOutput 对象
        val adOutput = mAdOutputStore.findByAdUnitId(adUnitId)
        // An unknown unit id reports false at once, and no lifecycle observer is registered for
        // it.
        if (adOutput == null) {
            onAdReadyCallback.invoke(false)
            return
        }

        // 添加生命周期管理以进行资源清理
        val observer = ViewLifecycleObserver(adOutput,viewGroup)
        // The observer is added before the state check, so the holder is cleared on ON_DESTROY
        // even when nothing is shown. Each call adds another observer.
        lifecycleOwner.lifecycle.addObserver(observer)


        when {
            // 如果广告已准备好
            adOutput.isReady() -> {

                // The callback reports true before inflation. inflateAd still returns without
                // adding a view if the holder has no ad data.
                onAdReadyCallback.invoke(true)
                inflateAd(context,viewGroup,adOutput)

            }
            // 如果广告已展示过，则不能再次展示
            adOutput.isShown() -> {
                onAdReadyCallback.invoke(false)
            }
            // 如果广告正在加载中
            adOutput.isLoading() -> {
                // The loading and not-loaded cases log different one-byte decoded codes through
                // logNotice, and both report false.
                logSink.logNotice(adUnitId, this.adUnitId, StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)))
                onAdReadyCallback.invoke(false)
            }
            // 如果广告尚未加载，则不展示
            else -> {
                logSink.logNotice(adUnitId, this.adUnitId, StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)))
                onAdReadyCallback.invoke(false)
            }
        }
    }

    fun inflateAd(
        context: Context,
        viewGroup: ViewGroup,
        adOutput: AdOutput<NativeAd>
    ) {
        // Returns silently when the holder has no NativeAd, leaving the container untouched.
        val nativeAd = adOutput.data ?: return

        // The parent is passed only for layout parameters (attachToRoot is false). The view is
        // attached below, after existing children are removed, so the container holds a single ad
        // view.
        val adView = LayoutInflater.from(context).inflate(
            R.layout.layout_native_ad,
            viewGroup, false
        ) as NativeAdView

        populateAdView(nativeAd, adView)
        viewGroup.visibility = View.VISIBLE
        viewGroup.removeAllViews()
        // The paid-event listener is set on the NativeAd after the view is attached, and it
        // reports revenue against this holder.
        viewGroup.addView(adView)
        // 监听广告收益事件
        nativeAd.setOnPaidEventListener(AdPaidEventListener(this@AdController, adOutput))

    }



    /**
     * Asset views are bound by id before setNativeAd at the end, so the SDK sees them as
     * registered assets. storeView and advertiserView are not looked up here, so their branches
     * act only if the NativeAdView already has them set. The headline is cast without a null
     * check.
     */
    fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {

        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        val headlineView = adView.headlineView

        (headlineView as TextView).text = nativeAd.headline

        nativeAd.mediaContent?.let {
            adView.mediaView?.setMediaContent(it)
        }

        val bodyView = adView.bodyView
        if (bodyView != null) {
            if (nativeAd.body == null) {
                // A missing body, call-to-action, price, store or rating becomes INVISIBLE and
                // keeps its layout space. A missing icon or advertiser becomes GONE.
                bodyView.visibility = View.INVISIBLE
            } else {
                bodyView.visibility = View.VISIBLE
                (bodyView as TextView).text = nativeAd.body
            }
        }

        val callToActionView = adView.callToActionView
        if (callToActionView != null) {
            if (nativeAd.callToAction == null) {
                callToActionView.visibility = View.INVISIBLE
            } else {
                callToActionView.visibility = View.VISIBLE
                (callToActionView as Button).text = nativeAd.callToAction
            }
        }

        val iconView = adView.iconView
        if (iconView != null) {
            if (nativeAd.icon == null) {
                iconView.visibility = View.GONE
            } else {
                (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                iconView.visibility = View.VISIBLE
            }
        }

        val priceView = adView.priceView
        if (priceView != null) {
            if (nativeAd.price == null) {
                priceView.visibility = View.INVISIBLE
            } else {
                priceView.visibility = View.VISIBLE
                (priceView as TextView).text = nativeAd.price
            }
        }

        val storeView = adView.storeView
        if (storeView != null) {
            if (nativeAd.store == null) {
                storeView.visibility = View.INVISIBLE
            } else {
                storeView.visibility = View.VISIBLE
                (storeView as TextView).text = nativeAd.store
            }
        }

        val starRatingView = adView.starRatingView
        if (starRatingView != null) {
            if (nativeAd.starRating == null) {
                starRatingView.visibility = View.INVISIBLE
            } else {
                (starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                starRatingView.visibility = View.VISIBLE
            }
        }

        val advertiserView = adView.advertiserView
        if (advertiserView != null) {
            if (nativeAd.advertiser == null) {
                advertiserView.visibility = View.GONE
            } else {
                (advertiserView as TextView).text = nativeAd.advertiser
                advertiserView.visibility = View.VISIBLE
            }
        }

        adView.setNativeAd(nativeAd)
        // The adapter kind decides which assets accept clicks. CLICK_BUTTON_ONLY turns off clicks
        // on every bound asset except the call-to-action. CLICK_ICON_AND_TITLE keeps only the icon
        // and headline clickable besides the call-to-action. Any other kind leaves the layout
        // defaults.
        val adKind = getAdapterNameByNativeAd(nativeAd)

        if (adKind == AdKind.CLICK_BUTTON_ONLY) {
            val mediaView = adView.mediaView
            if (mediaView != null) {
                mediaView.isClickable = false
            }

            val adIconView = adView.iconView
            if (adIconView == null) {

            } else {
                adIconView.isClickable = false
            }


            if (adView.headlineView == null) {


            } else {
                adView.headlineView!!.isClickable = false
            }

            if (adView.advertiserView == null) {

            } else {
                adView.advertiserView!!.isClickable = false
            }

            if (adView.starRatingView == null) {

            } else {
                adView.starRatingView!!.isClickable = false
            }


            if (adView.bodyView == null) {

            } else {
                adView.bodyView!!.isClickable = false
            }


            if (adView.priceView == null) {

            } else {
                adView.priceView!!.isClickable = false
            }


            if (adView.storeView == null) {

            } else {
                adView.storeView!!.isClickable = false
            }


        } else if (adKind == AdKind.CLICK_ICON_AND_TITLE) {
            val mediaView = adView.mediaView
            if (mediaView != null) {
                mediaView.isClickable = false
            }

            val adIconView = adView.iconView
            if (adIconView == null) {

            } else {
                adIconView.isClickable = true
            }

            if (adView.headlineView == null) {

            } else {
                adView.headlineView!!.isClickable = true
            }

            if (adView.advertiserView == null) {

            } else {
                adView.advertiserView!!.isClickable = false
            }

            if (adView.starRatingView == null) {

            } else {
                adView.starRatingView!!.isClickable = false
            }


            if (adView.bodyView == null) {

            } else {
                adView.bodyView!!.isClickable = false
            }


            if (adView.priceView == null) {

            } else {
                adView.priceView!!.isClickable = false
            }

            if (adView.storeView == null) {

            } else {
                adView.storeView!!.isClickable = false
            }

        }


    }


    /**
     * Wraps each paid event in PaidValue and logs amount, precision type and currency. It then
     * reports the event three ways: amount and currency through logEnd, the full AdValueInfo map
     * through logEventWithParams, and the adapter name with currency through logUserId.
     */
    inner class AdPaidEventListener(
        private val host: AdController,
        private val adHolder: AdOutput<NativeAd>
    ) : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {

            val paidVal = PaidValue(adValue)
            writeLog("" + paidVal.amount + "" + adValue.precisionType + "" + paidVal.currencyCode)

            // 上报广告收益
            logSink.logEnd(adHolder.adUnitId,
                host.adUnitId,host.adSlotId,
                paidVal.currencyCode,
                paidVal.amount)

            logSink.logEventWithParams(adHolder.adUnitId,
                host.adUnitId,host.adSlotId,
                AdValueInfo(adValue).toMap())

            logSink.logUserId(adHolder.resolveAd().adapterName(), paidVal.currencyCode)

        }
    }

    // ViewLifecycleObserver 类，用于管理 ViewGroup 的生命周期
    inner class ViewLifecycleObserver(
        private val adHolder: AdOutput<NativeAd>,
        private val container: ViewGroup
    ) : LifecycleEventObserver {
        /**
         * On ON_DESTROY the NativeAd is destroyed, the holder is cleared, and the container is
         * emptied. After that, a later showCachedAd for this unit takes a non-ready branch unless
         * the unit is loaded again.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                adHolder.data?.destroy()
                adHolder.clear()
                container.removeAllViews()
            }
        }
    }

}
