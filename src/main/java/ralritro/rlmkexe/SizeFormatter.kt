/*
 * Turns a byte count into a human-readable size by picking the largest unit, from SizeUnits'
 * one-gigabyte, one-megabyte and one-kilobyte byte counts, that the size reaches. It divides by
 * that unit and formats the quotient with ViewUtils.formatDecimalWithDefaults to the requested
 * number of decimals. splitSize returns the number and its label as a two-element array, and
 * formatSize joins them into one string. Labels come from units in gigabyte, megabyte, kilobyte,
 * byte order, so any units array passed in needs at least four entries. The remaining members only
 * build a doubled class name or run empty loops.
 */
package ralritro.rlmkexe

import app.ui.util.ViewUtils
import java.math.BigDecimal
import outside.trigger.core.StringDecoder

object SizeFormatter {

    fun splitSize(
        size: Long,
        decimals: Int = 2,
        units: Array<String> = arrayOf(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
        ),
    ): Array<String> {
        val gb = SizeUnits.gbToBytes(1)
        val mb = SizeUnits.mbToBytes(1)
        val kb = SizeUnits.kbToBytes(1)
        // The checks run from the largest unit down, so the first match is the largest unit the
        // size reaches. Swapping the order would, for example, report gigabyte sizes in kilobytes.
        return when {
            size >= gb ->
                arrayOf(ViewUtils.formatDecimalWithDefaults(BigDecimal(size.toDouble() / gb), decimals), units[0])
            size >= mb ->
                arrayOf(ViewUtils.formatDecimalWithDefaults(BigDecimal(size.toDouble() / mb), decimals), units[1])
            size >= kb ->
                arrayOf(
                    ViewUtils.formatDecimalWithDefaults(BigDecimal(size.toDouble() / kb), decimals),
                    units[2],
                )
            else -> arrayOf(size.toString(), units[3])
        }
    }

    fun formatSize(
        size: Long,
        decimals: Int = 2,
        units: Array<String> = arrayOf(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
        ),
    ): String {
        val gb = SizeUnits.gbToBytes(1)
        val mb = SizeUnits.mbToBytes(1)
        val kb = SizeUnits.kbToBytes(1)
        // Uses the same thresholds and order as splitSize. The only difference is that the number
        // and label are concatenated with no separator.
        return when {
            size >= gb -> ViewUtils.formatDecimalWithDefaults(BigDecimal(size.toDouble() / gb), decimals) + units[0]
            size >= mb -> ViewUtils.formatDecimalWithDefaults(BigDecimal(size.toDouble() / mb), decimals) + units[1]
            size >= kb -> ViewUtils.formatDecimalWithDefaults(BigDecimal(size.toDouble() / kb), decimals) + units[2]
            else -> "$size${units[3]}"
        }
    }

    private fun simpleTag(): String {
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }

    private fun nameTag(): String {
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }

    /**
     * Calls nameTag, discards its result, and returns the class simple name doubled, or empty if
     * the name is empty.
     */
    fun verifiedTag(): String {
        nameTag()
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }

    /**
     * Calls verifiedTag and runs a seven-step empty loop; nothing is kept.
     */
    fun warmUp() {
        verifiedTag()
        for (i in 0 until 7) {}
    }

    /**
     * Runs a 32-step empty loop, then spin; it has no result or side effect.
     */
    fun pause() {
        for (i in 0 until 32) {}
        spin()
    }

    fun checkedTag(): String {
        simpleTag()
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }

    fun spin() {
        for (i in 0 until 62) {}
    }
}
