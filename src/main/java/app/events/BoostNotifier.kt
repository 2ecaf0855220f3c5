package app.events

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.core.tipi.analytics.events.TypedAnalyticsEvent as EventType
import app.core.tipi.analytics.events.EventLogger as EventTracker

import app.ui.util.ActivityStack
import app.sdk.ads.core.common.util.Logger

import app.client.ui.views.callbacks.`val`.PrefsHelper

import core.app.App
import ralritro.rlmkexe.TextDecryptor as TextCipher
import runtime.config.formatDuration

import turbo.aka.megatron.R

import app.sdk.ads.core.common.util.IntentRouterActivity

import outside.trigger.core.StringDecoder

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.random.Random

/**
 * Singleton whose fields are shared by every call. The posting path runs showAliveNotify, then
 * notifyNow, then buildNotification, then buildRemoteViews, and that last step uses
 * drawProgressIcon and createPendingIntent.
 */
object BoostNotifier {

    /**
     * Master switch, false by default. While it is false, showAliveNotify returns at once and
     * isFeatureEnabled reports false, so nothing is posted until a caller sets it.
     */
    @JvmField
    var enabled = false
    /**
     * Holds the pending delayed post from showAliveNotify when isNow is false. Each new delayed
     * request cancels and replaces it.
     */
    @JvmField
    var aliveJob: Job? = null
    @JvmField
    val notifyTag = StringDecoder.decodeString(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * The same id is used for the builder, for creating the channel and for the blocked-channel
     * check. All three must agree, or the check looks at a channel the notification does not use.
     */
    @JvmField
    val channelId = StringDecoder.decodeString(
        byteArrayOf(),
        byteArrayOf()
    ) // 通知渠道ID，Android 8.0+必须设置
    @JvmField
    val groupKey = StringDecoder.decodeString(
        byteArrayOf(),
        byteArrayOf()
    ) // 通知分组Key，用于合并同类型通知


    /**
     * Wraps the views from buildRemoteViews in an ongoing, silent notification. The builder takes
     * App.appContext, while the views use the passed context's package name.
     */
    fun buildNotification(
        context: Context,
        extras: Bundle?
    ): Notification {
        val remoteViews = buildRemoteViews(context, extras)     // 构建远程视图（自定义通知布局）

        // 创建通知构建器
        val builder = NotificationCompat.Builder(App.appContext, channelId).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setCustomContentView(remoteViews)
            setContent(remoteViews)
            setGroup(groupKey)
            setWhen(System.currentTimeMillis())
            // The timestamp is still set, but it is hidden in the shade.
            setShowWhen(false)
            setSound(null)//静音
            setOngoing(true)//常驻通知栏，不可滑动删除
            // notifyNow reposts under one fixed id. With this flag, each refresh updates the shown
            // notification without alerting again.
            setOnlyAlertOnce(true)//仅第一次弹出时提醒，重复更新不再提醒
        }

        return builder.build()
    }

    /**
     * 创建自定义进度条图标Bitmap
     * 绘制圆环进度+中心百分比文字
     */
    fun drawProgressIcon(percent: Int): Bitmap {
        // dpToPx rounds to the nearest pixel. At density 2.0, 28dp gives 28*2+0.5 = 56.5, which
        // truncates to 56px.
        val size = dpToPx(28f) // 图标整体尺寸：28dp
        val strokeWidth = dpToPx(2f).toFloat() // 圆环描边宽度：2dp

        // 创建空白Bitmap和画布
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
        }

        // 绘制圆环进度条
        paint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            this.strokeWidth = strokeWidth
        }

        // The stroke is centred on the oval's edge. Insetting by half the stroke keeps the ring
        // inside the bitmap; for example, a 4px stroke gives a 2px inset.
        val padding = strokeWidth / 2f
        val rectF = RectF(
            padding,
            padding,
            size - padding,
            size - padding
        )

        // Angles run clockwise from three o'clock, so 90 is the bottom. The two 30-degree gaps
        // leave a 60-degree opening centred at the bottom, and the ring runs from 120 to 420
        // degrees.
        val gapDegree = 30f // 圆环缺口角度
        val totalArc = 360f - 2 * gapDegree // 总圆弧角度（头尾连接处不连接）
        // At percent 75, progressArc is 0.75*300 = 225. Inputs outside 0..100 would make the sweep
        // negative or longer than the ring.
        val progressArc = (percent / 100f) * totalArc
        // 绘制未完成进度
        paint.color = Color.parseColor(
            StringDecoder.decodeString(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // The remaining part starts 10 degrees before the end of the progress arc and is 10
        // degrees longer. With percent 75 it starts at 335 and sweeps 85, so it still ends at 420.
        // The overlap hides any seam under the round caps.
        canvas.drawArc(rectF, 90f + gapDegree + progressArc - 10F, totalArc - progressArc + 10F, false, paint)

        // 绘制已完成进度
        paint.color = Color.parseColor(StringDecoder.decodeString(
            byteArrayOf(),
            byteArrayOf()
        ))
        // This is drawn second so the completed arc paints over the 10-degree overlap of the
        // remaining arc.
        canvas.drawArc(rectF, 90f + gapDegree, progressArc, false, paint)

        // 绘制中心百分比文字
        paint.reset()
        paint.apply {
            isAntiAlias = true
            this.strokeWidth = dpToPx(1f).toFloat()
            textSize = dpToPx(10f).toFloat()
            color = Color.parseColor(StringDecoder.decodeString(
                byteArrayOf(),
                byteArrayOf()
            ))
        }
        val text = "${percent}%"
        val textBounds = android.graphics.Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)

        // 计算文字居中位置
        val fontMetrics = paint.fontMetrics
        // The baseline is placed so the font's ascent-to-descent box is centred on the bitmap's
        // midline. For example, with size 56, ascent -20 and descent 5, the baseline is 28 + 25/2
        // - 5 = 35.5.
        val baseline = size / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
        // Horizontal centring uses the measured glyph bounds of the string, such as "75%", not its
        // advance width.
        canvas.drawText(text, (size - textBounds.width()) / 2f, baseline, paint)

        return bitmap
    }

    /**
     * Returns true only when the master switch is on and the stored flag is true; a missing
     * preference counts as false. When it is true, showAliveNotify skips the quiet-interval check.
     */
    fun isFeatureEnabled(): Boolean {
        if (!enabled) return false
        return PrefsHelper.get<Boolean>(
            StringDecoder.decodeString(
                byteArrayOf(38, 35, 50, 48, 32, 40, 62, 36, 32, 50, 48, 47, 43, 35, 59, 35, 52, 46, 34, 43, 37, 58),
                byteArrayOf(0)
            ), false
        )
    }

    @SuppressLint("RemoteViewLayout")
    fun buildRemoteViews(context: Context, extras: Bundle?): RemoteViews {
        // The layout is chosen by API level, using one resource on Android 12 and above and
        // another below.
        val layoutId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            R.layout.reQkztamo2lfmfbg    // Android 12+使用新布局
        } else {
            R.layout.reQkztamo2lfmezk     // Android 12以下使用旧布局
        }

        val remoteViews = RemoteViews(context.packageName, layoutId)

        // The range 60..95 includes both ends. The generator is seeded with the current
        // millisecond, so two builds in the same millisecond get the same value.
        val percentNum = (60..95).random(Random(System.currentTimeMillis()))
        logD("${percentNum}")

        // 设置进度图标
        remoteViews.setImageViewBitmap(R.id.ivBoost, drawProgressIcon(percentNum))

        // 设置中间温度数字
        val tempNum = extras?.get(
            StringDecoder.decodeString(
                byteArrayOf(),
                byteArrayOf(0)
            )
        ) ?: App.randomTemp
        logD("${tempNum}")
        val tempNumString = tempNum.toString() + ""
        remoteViews.setTextViewText(R.id.tvCoolerTemp, tempNumString)

        // 更新各按钮文字
        if (ActivityStack.getInstanceLazy().hasActivities()) {
            val boosNum = context.getString(R.string.sfwtamo2slkd__)
            val boosString = TextCipher.decrypt(boosNum + "")
            remoteViews.setTextViewText(R.id.tvBoost, boosString)
            val boosCleanNum = context.getString(R.string.sfwtamo2slkd_c)
            val boosCleanString = TextCipher.decrypt(boosCleanNum + "")
            remoteViews.setTextViewText(R.id.tvClean, boosCleanString)
            val boosBatteryNum = context.getString(R.string.sfwtamo2slkczy)
            val boosBatteryString = TextCipher.decrypt(boosBatteryNum + "")
            remoteViews.setTextViewText(R.id.tvBattery, boosBatteryString)
            val boosCoolerNum = context.getString(R.string.sfwtamo2slkd_d)
            val boosCoolerString = TextCipher.decrypt(boosCoolerNum + "")
            remoteViews.setTextViewText(R.id.tvCooler, boosCoolerString)
        }

        // 设置点击跳转
        remoteViews.setOnClickPendingIntent(
            R.id.clickBoost,
            createPendingIntent(context, StringDecoder.decodeString(
                byteArrayOf(25, 9, 52, 28, 30, 2, 15, 9),
                byteArrayOf(0)
            ), 100899, 0)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.clickClean,
            createPendingIntent(context, StringDecoder.decodeString(
                byteArrayOf(25, 9, 52, 5, 27, 9, 1),
                byteArrayOf(0)
            ), 100899, 1)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.clickBattery,
            createPendingIntent(context, StringDecoder.decodeString(
                byteArrayOf(),
                byteArrayOf()
            ), 100899, 2)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.clickCooler,
            createPendingIntent(context, StringDecoder.decodeString(
                byteArrayOf(25, 9, 52, 28, 30, 2, 15, 9),
                byteArrayOf(0)
            ), 100899, 3)
        )
        return remoteViews
    }

    /**
     * Builds an intent for IntentRouterActivity that carries the action, a fixed extra, the page
     * and the notification id. NEW_TASK is needed because the intent starts from outside an
     * activity.
     */
    fun createPendingIntent(
        context: Context,
        action: String,
        notificationId: Int,
        page: Int
    ): PendingIntent {
        return Intent(context, IntentRouterActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(StringDecoder.decodeString(
                byteArrayOf(),
                byteArrayOf(0)
            ), action)
            putExtra(
                StringDecoder.decodeString(
                    byteArrayOf(),
                    byteArrayOf(0)
                ), StringDecoder.decodeString(
                    byteArrayOf(),
                    byteArrayOf(0)
                )
            )
            putExtra(
                StringDecoder.decodeString(
                    byteArrayOf(3, 9, 31, 6, 8, 30, 53, 25, 31, 27, 10),
                    byteArrayOf(0)
                ), page
            )
            putExtra(StringDecoder.decodeString(
                byteArrayOf(3, 9, 31, 6, 8, 30, 53, 36, 34),
                byteArrayOf(0)
            ), notificationId)
        }.let { intent ->
            val code = abs(intent.hashCode())
            PendingIntent.getActivity(
                context,
                code,
                intent,
                pendingIntentFlags
            )
        }
    }

    /* ========= 工具方法 ========= */

    val pendingIntentFlags: Int
        get() {
            // From API 30 up the intent is immutable. Below that, FLAG_UPDATE_CURRENT lets a
            // matching PendingIntent take the newest extras.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel.
     */
    fun dpToPx(dp: Float): Int =
        (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()




    /* ========= Debug ========= */

    fun logD(msg: String) {
        // The log tag is read from a string resource and passed through TextCipher on each call.
        Logger.logD(
            run {
                val valu = App.appContext.getString(R.string.sfwtamo2slkijl)
                TextCipher.decrypt(valu) + ""
            },
            msg
        )
    }


    /**
     * Notifications can be allowed for the app while this particular channel is switched off. This
     * check catches that case.
     */
    fun isChannelBlocked(context: Context): Boolean {
        // 检查指定的通知渠道是否被用户禁用
        // 如果渠道被禁用，即使应用通知被启用，该渠道的通知也不会显示
        return NotificationHelper.isChannelBlocked(context, channelId)
    }

    /**
     * The default of 0 means that with no stored time, now minus lastShown is the full epoch time.
     * That passes any realistic quiet interval.
     */
    fun getLastShownTime(): Long {
        return PrefsHelper.get<Long>(
            StringDecoder.decodeString(
                byteArrayOf(),
                byteArrayOf()
            ), 0L
        )
    }

    /**
     * The checks run in this order: master switch, notifications allowed, channel creation,
     * channel blocked, then the quiet interval. Only then is the notification posted at once or
     * after one second. Any exception is printed and swallowed.
     */
    fun showAliveNotify(
        context: Context,
        extras: Bundle? = null,
        isNow: Boolean = true
    ) {

        if (!enabled) return
        try {

            //--------权限检查------------
            // 1. 检查是否开通通知功能
            if (!NotificationHelper.areNotificationsEnabled(context)) {
                logD(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                return
            }

            // 确保通知渠道存在（Android 8.0+）
            val notificationManager =
                context.getSystemService(StringDecoder.decodeString(
                    byteArrayOf(),
                    byteArrayOf()
                )) as NotificationManager
            // The channel must exist before the blocked check can see it. Creating it again with
            // an existing id does not reset the importance the user chose.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.description = StringDecoder.decodeString(
                    byteArrayOf(),
                    byteArrayOf()
                )
                notificationManager.createNotificationChannel(channel)
            }

            // 渠道被禁用时记录事件并返回
            if (isChannelBlocked(context)) {
                NotificationHelper.logEvent(
                    StringDecoder.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                return
            }
            //----------------

            logD(StringDecoder.decodeString(
                byteArrayOf(),
                byteArrayOf()
            ))


            //----------------
            if (!isFeatureEnabled()) {
                val lastShown = getLastShownTime()
                val now = System.currentTimeMillis()
                val delay = App.syncDelay
                if (now - lastShown < delay) {
                    logD("没有超过静默时间，${formatDuration(App.syncDelay)}")
                    return
                }
            }
            //----------------


            if (isNow) {
                notifyNow(context, extras)
            } else {
                // 取消已有alive定时任务
               if ((aliveJob?.isActive) == true)
               {
                   aliveJob?.cancel()
               }
                // 延迟执行
                aliveJob = MainScope().launch {//开启延迟任务
                    delay(1000)
                    notifyNow(context, extras)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts under the fixed id 100899, so each call replaces the earlier notification. The
     * analytics event is logged only after notify returns without throwing. On failure, the trace
     * is printed, a message is logged and the call returns quietly.
     */
    fun notifyNow(context: Context, extras: Bundle?) {
        try {

            val notification = buildNotification(context, extras)

            val notificationManager = NotificationManagerCompat.from(context)

            notificationManager.notify(100899, notification)

            EventTracker.logTypedEvent(EventType.e1)

        } catch (e: Exception) {
            e.printStackTrace()
            val r11 = StringDecoder.decodeString(
                byteArrayOf(-120, -34, -45, -122, -57, -36, -125, -19, -4, -116, -16, -53, -126, -37, -8, -127, -49, -43, -117, -37, -24, -120, -34, -45),
                byteArrayOf(0)
            )
            logD(r11)
            return
        }
    }

}
