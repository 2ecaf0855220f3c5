package ralritro.rlmkexe

import app.ui.helper.util.withDefaultPrecision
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
        val gb = 1.gbToBytes()
        val mb = 1.mbToBytes()
        val kb = 1.kbToBytes()
        return when {
            size >= gb ->
                arrayOf(BigDecimal(size.toDouble() / gb).withDefaultPrecision(decimals), units[0])
            size >= mb ->
                arrayOf(BigDecimal(size.toDouble() / mb).withDefaultPrecision(decimals), units[1])
            size >= kb ->
                arrayOf(
                    BigDecimal(size.toDouble() / kb).withDefaultPrecision(decimals),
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
        val gb = 1.gbToBytes()
        val mb = 1.mbToBytes()
        val kb = 1.kbToBytes()
        return when {
            size >= gb -> BigDecimal(size.toDouble() / gb).withDefaultPrecision(decimals) + units[0]
            size >= mb -> BigDecimal(size.toDouble() / mb).withDefaultPrecision(decimals) + units[1]
            size >= kb -> BigDecimal(size.toDouble() / kb).withDefaultPrecision(decimals) + units[2]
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

    fun verifiedTag(): String {
        nameTag()
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }

    fun warmUp() {
        verifiedTag()
        for (i in 0 until 7) {}
    }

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
