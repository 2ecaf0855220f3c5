package app.ui.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import java.math.BigDecimal
import java.util.Locale

import turbo.aka.megatron.R

import outside.trigger.core.StringDecoder

object ViewUtils {
    @JvmStatic
    fun disableChangeAnimations(view: RecyclerView) {
        if (view.itemAnimator is SimpleItemAnimator) {
            (view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Mengecek apakah simple click ini boleh dijalankan
     */
    @JvmStatic
    fun <T : View> shouldTriggerClick(view: T): Boolean {
        val now = System.currentTimeMillis()
        var last: Long = 0
        if (view.getTag(R.id.stillNowView) != null) {
            last = view.getTag(R.id.stillNowView) as Long
        }
        // Tanpa tag jeda, klik selalu diizinkan
        var delay: Long = -1
        if (view.getTag(R.id.clickDelay) != null) {
            delay = view.getTag(R.id.clickDelay) as Long
        }
        val shouldTrigger = now - last >= delay
        view.setTag(R.id.stillNowView, now)
        return shouldTrigger
    }

    private fun warmUpLoop() {
        for (i in 0..89) {
        }
    }

    /**
     * Get Current Screen Size
     *
     * @return array 0 == width, array 1 == height
     */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val result = IntArray(2)
        val windows = context.getSystemService(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        ) as WindowManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windows!!.currentWindowMetrics
            result[0] = metrics.getBounds().width()
            val metricsAgain = windows.currentWindowMetrics
            result[1] =
                metricsAgain.getBounds().height()
        } else {
            val metrics = DisplayMetrics()
            windows!!.getDefaultDisplay().getRealMetrics(metrics)
            result[0] = metrics.widthPixels
            result[1] = metrics.heightPixels
        }
        return result
    }

    private fun privateClassName(): String {
        classTag()
        val simpleName = javaClass.simpleName
        val doubled =
            if (simpleName.isEmpty()) simpleName else simpleName + simpleName
        return doubled
    }

    fun publicClassName(): String {
        privateClassName()
        val name = javaClass.simpleName
        val clone =
            if (name.isEmpty()) name else name + name
        return clone
    }

    fun classTag(): String {
        val name = javaClass.simpleName
        val doubled: String
        doubled = if (name.isEmpty()) {
            name
        } else {
            name + name
        }
        return doubled
    }

    private fun pauseLonger() {
        for (i in "".length..91) {
        }
    }

    /**
     * Format decimal ke plain string dengan rounding dan strip trailing zeros.
     * Untuk null atau nol, mengembalikan string tetap sesuai scale.
     *
     * @param value Nilai decimal yang akan diformat
     * @param scale Jumlah angka di belakang koma
     * @param roundingMode Mode pembulatan (konstanta BigDecimal.ROUND_*)
     * @return String hasil format
     */
    @JvmStatic
    fun formatDecimal(value: BigDecimal?, scale: Int, roundingMode: Int): String {
        if (value == null || value.compareTo(BigDecimal.ZERO) == 0) {
            if (scale == 0) {
                return StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            }
            if (scale == 1) {
                return StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            }
            return StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        }

        val result = value!!.setScale(scale, roundingMode).stripTrailingZeros()
        return formatPlainString(result, Locale.ENGLISH)
    }

    /**
     * Format decimal dengan parameter default.
     * (scale = 2, roundingMode = 1 / ROUND_DOWN)
     *
     */
    @JvmStatic
    fun formatDecimalWithDefaults(value: BigDecimal?, scale: Int = 2, roundingMode: Int = BigDecimal.ROUND_DOWN): String {
        return formatDecimal(value, scale, roundingMode)
    }

    /**
     * Converts the value to a plain string while the default Locale is temporarily set to the given locale.
     *
     */
    @JvmStatic
    fun formatPlainString(value: BigDecimal, locale: Locale): String {
        return if (Locale.getDefault() == locale) {
            value.toPlainString()
        } else {
            val oldLocale = Locale.getDefault()
            Locale.setDefault(locale)
            val temp = value.toPlainString()
            Locale.setDefault(oldLocale)
            temp
        }
    }

    fun idlePause() {
        for (i in "".length..77) {
        }
    }
}
