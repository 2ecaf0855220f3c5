/*
 * Loads and shows TradPlus interstitial ads by ad id, and reports every lifecycle step through the
 * injected LogSink. Each ad id's state lives in an entry of a lazily created AdOutput store. load
 * wraps one TPInterstitial load in a callbackFlow, retries failures whose message matches, and
 * cancels the whole attempt after ten seconds. It stores a loaded ad through collect and then
 * tells the caller whether the ad is ready. show looks up an entry by the same ad id and hands it
 * to showAd only when it is ready. showAd attaches a listener that records impressions, clicks and
 * revenue, and settles the caller's callback when the ad closes or its video fails.
 */
package adsdk.tradplus.interstitial

import android.app.Activity
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import com.tradplus.ads.open.interstitial.TPInterstitial
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.feature.scan.pages.ui.AdOutput
import adapter.ads.callbacks.LayerLoadLogger as AllAdLoadListener
import app.ads.banner.ImpressionEvent as AdImpression
import app.feature.scan.pages.ui.AdOutputRegistry as AdOutputStore
import app.feature.scan.pages.ui.LogSink
import app.feature.scan.pages.ui.FlagListener as LoadCallback
import app.domain.ads.revenue.model.AdRevenue
import app.sdk.ads.core.common.util.Logger as AdLog
import ads.mediation.debug.panel.info.helper.getAdapterNameByTradPlus
import outside.trigger.core.StringDecoder

/**
 * 插屏广告管理类
 *
 * 提供插屏广告的加载、展示和生命周期管理功能
 */
class InterstitialAdHelper(val eventReporter: LogSink) {

    /**
     * Decoded once per instance. This value and placementId go to every eventReporter call
     * alongside the caller's adId, which is a separate identifier.
     */
    private val adUnitId = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private val placementId = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    // 使用懒加载，在首次访问时才创建 AdOutputStore 实例
    val mAdOutputStore by lazy { AdOutputStore<TPInterstitial>() }

    /**
     * 获取当前简单类名，非空时拼接两次
     */
    private fun getSimpleNameTwice(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        // For a class whose simple name is Foo this returns FooFoo.
        return simpleName + simpleName
    }

    // 空循环，无副作用
    fun busyLoop() {
        for (i in 0 until 10) {}
    }

    // 空循环，无副作用
    private fun busyLoopLong() {
        for (i in 0 until 59) {}
    }

    /**
     * 加载插屏广告，带重试机制
     *
     * @param activity Activity弱引用
     * @param scope    协程作用域
     * @param adId     广告位ID配置
     * @param flagCallback 加载结束回调（参数为广告是否就绪）
     */
    fun load(
        activity: WeakReference<Activity>,
        scope: CoroutineScope,
        adId: String,
        flagCallback: LoadCallback?
    ) {
        // The same entry is reused for every load with this adId, so state left by an earlier load
        // or show decides whether this call goes ahead.
        val output = this.mAdOutputStore.getOrCreate(adId)
        // 非空闲状态不重复加载
        if (!output.isFinished()) {
            logError("" + output.getStatusLabel() + "")
            return
        }

        // The entry is marked before the coroutine starts, so a second load with the same adId
        // made in the meantime is turned away by the isFinished check.
        output.markLoading()
        logError(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
        // The listener and the flow operators capture errMsg and overwrite it at each outcome, so
        // onCompletion logs whichever outcome set it last.
        var errMsg: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

        // Runs on the main dispatcher, which is where the TPInterstitial is constructed and loadAd
        // is called.
        scope.launch(Dispatchers.Main) {
            // If no final callback arrives within 10000 ms, the timeout cancels the flow.
            // onCompletion still runs, so flagCallback still gets the result and a non-ready entry
            // is cleared.
            withTimeout(10000L) {
                // Every retry's listener shares this flag, and only onCompletion sets it.
                // Callbacks that arrive after the flow ends are dropped, while callbacks during
                // retries still run.
                var released = false

                // retryWhen collects this block again on each retry, so every attempt builds a
                // fresh TPInterstitial and calls markLoading again.
                callbackFlow<TPInterstitial> {
                    eventReporter.logProperty(adId, this@InterstitialAdHelper.adUnitId, null)
                    output.markLoading()
                    val safeActivity = activity.get()
                    if (safeActivity == null) {
                        // A missing Activity fails the attempt with an exception, which passes
                        // through the same retry check as an SDK failure.
                        this@callbackFlow.close(RuntimeException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    } else {
                        val interstitialAd = TPInterstitial(safeActivity, adId)
                        interstitialAd.setAdListener(object : DefaultInterstitialAdListener() {
                            override fun onAdFailed(tpAdError: TPAdError?) {
                                // 清理状态后不继续处理回调
                                if (released) return
                                logError("" + tpAdError?.errorMsg + "" + adId)
                                eventReporter.logPurchase(
                                    adId,
                                    adUnitId,
                                    output.getAgeSeconds(),
                                    tpAdError?.errorCode.toString(),
                                    tpAdError?.errorMsg,
                                    placementId
                                )
                                errMsg = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                // Closing with a cause ends this attempt and hands the exception
                                // to retryWhen.
                                this@callbackFlow.close(RuntimeException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                            }

                            override fun onAdLoaded(tpAdInfo: TPAdInfo?) {
                                // A null info counts as a failure even after release, but a
                                // non-null info after release is ignored.
                                if (!released && tpAdInfo != null) {
                                    // 加载成功，发射广告对象并关闭通道
                                    logError("" + adId)
                                    eventReporter.logStart(
                                        adId, adUnitId, output.getAgeSeconds(), getAdapterName(tpAdInfo), placementId
                                    )
                                    errMsg = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                    // The ad is sent before close so that it is emitted. Closing
                                    // without a cause completes the flow normally, so no retry
                                    // happens.
                                    this@callbackFlow.trySend(interstitialAd)
                                    this@callbackFlow.close()
                                } else if (tpAdInfo == null) {
                                    logError(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                    errMsg = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                    this@callbackFlow.close(RuntimeException(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                                }
                            }
                        })
                        interstitialAd.setAllAdLoadListener(AllAdLoadListener())
                        interstitialAd.loadAd()
                    }
                    // Suspends until one of the close calls above runs. The empty block means
                    // cancellation does nothing to the ad instance.
                    awaitClose { }
                }
                    // 重试策略：异常信息匹配时重试，最多3次
                    .retryWhen { cause, attempt ->
                        val messageMatches =
                            cause.message?.contains(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) ?: false
                        // attempt starts at 0, so attempts 0, 1 and 2 may retry and attempt 3 ends
                        // the flow, which allows at most four loads. A cause whose message does
                        // not match stops after its first failure.
                        val shouldRetry = messageMatches && attempt < 3

                        if (shouldRetry) {
                            logError("" + (attempt + 1) + "" + adId)
                        } else if (attempt >= 3) {
                            // Set only once retries are used up. A non-matching failure keeps the
                            // message the listener wrote.
                            errMsg = "\u8d85\u8fc7\u91cd\u8bd5\u6b21\u6570" + attempt + ""
                        }
                        shouldRetry
                    }
                    // 捕获最终异常并记录日志
                    .catch { cause ->
                        logError("" + cause.message)
                    }
                    // 添加 onCompletion 操作符，在 Flow 完成时（无论成功或失败）执行清理逻辑
                    .onCompletion {
                        logError("" + errMsg + "" + adId)
                        // Set before flagCallback, so any SDK callback triggered by the caller's
                        // reaction is already ignored.
                        released = true
                        // onCompletion sits upstream of collect, so for a successful load
                        // markLoaded has already run when isReady is checked here.
                        flagCallback?.onFlagChanged(output.isReady())
                        // 如果加载失败，确保状态被重置
                        if (!output.isReady()) {
                            output.clear()
                        }
                    }
                    .collect { value ->
                        // 处理加载的数据
                        output.markLoaded(value)
                    }
            }
        }
    }

    /**
     * 展示插屏广告
     *
     * 1. 检查广告状态，如果 READY 则显示
     * 2. 其他状态直接回调失败，加载中或其他状态时上报事件
     *
     * @param activity Activity弱引用
     * @param adId     广告位ID配置
     * @param callback 显示结果回调（true=展示后关闭，false=未显示或出错）
     */
    fun show(activity: WeakReference<Activity>, adId: String, callback: (Boolean) -> Unit) {
        // show never starts a load. When no entry exists for adId, the callback gets false at
        // once.
        val output = mAdOutputStore.findByAdUnitId(adId)

        // 未找到对应广告对象，直接回调失败
        if (output == null) {
            callback(false)
            return
        }

        when {
            // 已就绪：执行展示
            output.isReady() -> showAd(activity, output, callback)
            // 已显示：回调失败
            output.isShown() -> callback(false)
            // 正在加载：上报事件并回调失败
            output.isLoading() -> {
                // The loading state and the other states report different decoded values, so the
                // two refusals can be told apart.
                eventReporter.logNotice(adId, adUnitId, StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)))
                callback(false)
            }
            // 其他状态：上报事件并回调失败
            else -> {
                eventReporter.logNotice(adId, adUnitId, StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)))
                callback(false)
            }
        }


    }

    // 内部展示实现
    fun showAd(
        activity: WeakReference<Activity>,
        output: AdOutput<TPInterstitial>,
        callback: (Boolean) -> Unit
    ) {

        // The listener closes over output and callback. Once display starts, the result reaches
        // the caller only through onAdClosed (true) or onAdVideoError (false).
        val listener = object : DefaultInterstitialAdListener() {

            override fun onAdClosed(tpAdInfo: TPAdInfo?) {
                logError(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                eventReporter.logScreen(
                    output.adUnitId,
                    this@InterstitialAdHelper.adUnitId,
                    getAdapterName(tpAdInfo),
                    placementId
                )
                // Runs after onAdImpression's markShown and resets the entry that load created.
                output.clear() // 清除广告对象
                callback(true) // 回调成功
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo?) {
                logError(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                eventReporter.logError(output.adUnitId, this@InterstitialAdHelper.adUnitId, getAdapterName(tpAdInfo), placementId)
            }

            override fun onAdImpression(tpAdInfo: TPAdInfo?) {
                logError(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                // ecpm is passed straight to AdRevenue, and the micros and currencyCode reported
                // below come from that object.
                val adRevenue = tpAdInfo?.let { info -> AdRevenue(info.ecpm) }
                eventReporter.logTransaction(
                    output.adUnitId,
                    this@InterstitialAdHelper.adUnitId,
                    getAdapterName(tpAdInfo),
                    placementId,
                    adRevenue?.micros,
                    adRevenue?.currencyCode
                )
                logError("" + adRevenue?.currencyCode + "" + adRevenue?.amount + "" + adRevenue?.micros)
                eventReporter.logEnd(
                    output.adUnitId, adUnitId, placementId, adRevenue?.micros,
                    adRevenue?.currencyCode
                )

                // adRevenue is built from the same tpAdInfo, so it is non-null inside both lets
                // and the !! holds. With a null tpAdInfo neither of these events is sent.
                tpAdInfo?.let { AdImpression(it, adRevenue!!) }?.let {
                    eventReporter.logEventWithParams(

                        output.adUnitId, adUnitId, placementId, it.params()

                    )
                }
                tpAdInfo?.let { info ->
                    getAdapterNameByTradPlus(info).adapterName()
                }?.let { it1 ->
                    eventReporter.logUserId(
                        it1, adRevenue!!.micros

                    )
                }
                // The entry stays in the shown state until onAdClosed or onAdVideoError clears it.
                output.markShown()
            }

            override fun onAdVideoError(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
                logError("" + tpAdError?.errorMsg)
                eventReporter.logRefund(
                    output.adUnitId, adUnitId, output.getAgeSeconds(), tpAdError?.errorCode.toString(),
                    tpAdError?.errorMsg, getAdapterName(tpAdInfo)
                )
                // Same cleanup as close, but the caller is told false.
                output.clear()
                callback(false)
            }
        }

        // 检查广告对象，为空时不做处理
        val interstitial = output.data ?: return
        // 绑定监听器
        interstitial.setAdListener(listener)

        // If output.data was null, the method has already returned without calling callback. On
        // the two failure branches below, the listener stays attached and the entry is left as it
        // was, and only callback(false) is issued.
        val safeActivity = activity.get()
        when {
            // Activity 已销毁
            safeActivity == null -> {
                logError(StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0)))
                callback(false)
            }
            // 广告未就绪
            !interstitial.isReady() -> {
                logError(
                    StringDecoder.decodeString(
                        byteArrayOf(-117, -6, -63, -118, -34, -42, -115, -42, -52),
                        byteArrayOf(0)
                    )
                )
                callback(false)
            }
            // 执行展示
            else -> {
                // Display is asynchronous, and its outcome arrives only through the listener set
                // above.
                interstitial.showAd(safeActivity, null)
            }
        }

    }

    /**
     * 记录日志
     *
     * @param msg 日志信息
     */
    fun logError(msg: String) {
        // Every message goes to the same TradPlus logger, including success and progress lines,
        // whatever the method is named.
        AdLog.logTPA(msg)
    }


    /**
     * 默认插屏广告监听器实现
     *
     * 提供默认的空实现，方便子类选择性重写需要的回调方法
     */
    open class DefaultInterstitialAdListener : InterstitialAdListener {

        /**
         * 获取广告适配器ID
         *
         * @param adInfo 广告信息对象
         * @return 适配器ID
         */
        fun getAdapterName(adInfo: TPAdInfo?): String {
            // The anonymous listeners in load and showAd reach this through inheritance. A null
            // adInfo is passed straight to getAdapterNameByTradPlus.
            return getAdapterNameByTradPlus(adInfo).adapterName()
        }

        // 广告加载成功
        override fun onAdLoaded(tpAdInfo: TPAdInfo?) {}

        // 广告加载失败
        override fun onAdFailed(tpAdError: TPAdError?) {}

        // 广告展示
        override fun onAdImpression(tpAdInfo: TPAdInfo?) {}

        // 广告点击
        override fun onAdClicked(tpAdInfo: TPAdInfo?) {}

        // 广告关闭
        override fun onAdClosed(tpAdInfo: TPAdInfo?) {}

        // 视频开始播放
        override fun onAdVideoStart(tpAdInfo: TPAdInfo?) {}

        // 视频播放结束
        override fun onAdVideoEnd(tpAdInfo: TPAdInfo?) {}

        // 视频播放错误
        override fun onAdVideoError(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {}
    }
}
