/*
 * Turns BigDecimal amounts into plain decimal text and inflates a content layout into a container.
 * The companion holds the static entry points. formatRounded first truncates the value to a scale,
 * then passes it to formatPlain with English as the locale. formatPlain prints the value with
 * toPlainString under that locale as the default.
 */
package app.sdk.ads.core.common.util

import android.view.LayoutInflater
import android.view.ViewGroup
import java.math.BigDecimal
import java.util.Locale
import turbo.aka.megatron.R
import outside.trigger.core.StringDecoder

public class DecimalFormats {

    public companion object {
        @JvmStatic
        public fun <T : BigDecimal?> formatRounded(value: T, scale: Int = 2, roundingMode: Int = BigDecimal.ROUND_DOWN): String {
            // Null, or any value equal to zero by compareTo (0 and 0.000 alike), skips scaling and
            // returns a decoded constant picked by scale: 0, 1 or any other value.
            if (value == null || value.compareTo(BigDecimal.ZERO) == 0) {
                return when (scale) {
                    0 -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    1 -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    else -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                }
            }
            // With the default ROUND_DOWN, setScale truncates toward zero: 3.14159 at scale 2
            // gives 3.14, and -2.789 gives -2.78.
            val v = value.setScale(scale, roundingMode)

            return formatPlain(v, Locale.ENGLISH)
        }

        // Formats with [locale] as the default locale, then restores the previous default.
        @JvmStatic
        public fun <T : BigDecimal> formatPlain(value: T, locale: Locale): String {
            // toPlainString never uses exponent notation, so 1E+3 prints as 1000. The locale is
            // swapped only when it differs from the current default, and the old default is read
            // first so it can be put back. Locale.setDefault is process-wide, so any code running
            // during the swap also sees the new default.
            return if (Locale.getDefault() == locale) value.toPlainString() else {
                val d = Locale.getDefault()
                Locale.setDefault(locale)
                val s = value.toPlainString()
                Locale.setDefault(d)
                s
            }
        }

        @JvmStatic
        public fun inflateInto(group: ViewGroup) {
            // attachToRoot is true, so the inflated content layout is added to group as a child,
            // and the view that inflate returns is discarded.
            LayoutInflater.from(group.context).inflate(R.layout.content_view, group, true)
        }
    }

    /**
     * Each of the three class-name methods returns the runtime simple name doubled, for example
     * DecimalFormatsDecimalFormats. classNameSelf calls classNameChecked first, which calls
     * classNameTwice first.
     */
    fun classNameSelf(): String {
        classNameChecked()
        val tag = this::class.java.simpleName
        return if (tag.isNotEmpty()) tag + tag else tag
    }

    fun classNameChecked(): String {
        classNameTwice()
        val tag = this::class.java.simpleName
        return if (tag.isNotEmpty()) tag + tag else tag
    }

    fun classNameTwice(): String {
        val tag = this::class.java.simpleName
        return if (tag.isNotEmpty()) tag + tag else tag
    }

    private fun spinShort() {
        repeat(84) {
        }
    }

    private fun spinTiny() {
        repeat(21) {
        }
    }

    fun spinMedium() {
        repeat(50) {
        }
    }
}
