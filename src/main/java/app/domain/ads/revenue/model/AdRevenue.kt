/*
 * Holds an ad revenue value as three strings: amount, micros and currency code. One constructor
 * derives them from a Google Mobile Ads AdValue and the other from an eCPM string. Both work
 * through BigDecimal arithmetic and call formatRounded with 6 as its precision argument. The
 * remaining methods only build the doubled simple class name or run loops with empty bodies, and
 * none of them reads or changes the three fields.
 */
package app.domain.ads.revenue.model

import com.google.android.gms.ads.AdValue

import java.math.BigDecimal

import app.sdk.ads.core.common.util.DecimalFormats as DecimalFormatter

import outside.trigger.core.StringDecoder

class AdRevenue(val amount: String, val micros: String, val currencyCode: String) {

    /**
     * amount is valueMicros divided by a decoded constant. micros takes that same quotient and
     * multiplies it by a second decoded constant, so both fields rest on one division.
     * currencyCode is copied from the AdValue.
     */
    constructor(adValue: AdValue) : this(
        DecimalFormatter.formatRounded(
            BigDecimal(adValue.valueMicros)
                .divide(BigDecimal(StringDecoder.decodeString(ByteArray(0), ByteArray(0)))), 6),
        DecimalFormatter.formatRounded(
            BigDecimal(adValue.valueMicros)
                .divide(BigDecimal(StringDecoder.decodeString(ByteArray(0), ByteArray(0))))
                .multiply(BigDecimal(StringDecoder.decodeString(ByteArray(0), ByteArray(0)))), 6),
        adValue.currencyCode
    )

    // Falls back to a fixed amount when the value cannot be divided
    constructor(ecpm: String) : this(
        try {
            // Any exception from parsing ecpm or dividing it lands in the catch. micros below
            // takes ecpm itself, undivided, and currencyCode is a decoded value rather than input.
            DecimalFormatter.formatRounded(
                BigDecimal(ecpm)
                    .divide(BigDecimal(StringDecoder.decodeString(ByteArray(0), ByteArray(0)))), 6
            )
        } catch (e: Exception) {
            e.printStackTrace()
            StringDecoder.decodeString(ByteArray(0), ByteArray(0))
        },
        DecimalFormatter.formatRounded(BigDecimal(ecpm), 6),
        StringDecoder.decodeString(ByteArray(0), ByteArray(0))
    )

    fun refresh() {
        idleStep()
        for (i in 0 until 65) {
        }
        simpleClassName()
    }

    private fun simpleClassName(): String {
        val c = javaClass.simpleName
        return if (c.isEmpty()) c else c + c
    }

    fun classNameDoubled(): String {
        val c = javaClass.simpleName
        return if (c.isEmpty()) c else c + c
    }


    private fun doubledClassName(): String {
        simpleClassName()
        val c = javaClass.simpleName
        return if (c.isEmpty()) c else c + c
    }

    private fun classNameAfterRefresh(): String {
        classNameDoubled()
        val c = javaClass.simpleName
        return if (c.isEmpty()) c else c + c
    }

    private fun idleStep() {
        for (i in 0 until 18) {
        }
    }

    private fun spinWait() {
        for (i in 0 until 16) {
        }
    }
}
