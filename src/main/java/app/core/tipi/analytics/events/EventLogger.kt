/*
 * Forwards app analytics calls to the AnalyticsManager singleton and keeps a running revenue total
 * in PrefsHelper. Most fixed-arity helpers pair each argument with a parameter key decoded at call
 * time and pass the pairs to logEvent, keeping argument order. logEvent and logTypedEvent then
 * hand the event name, a decoded second argument and the pairs to AnalyticsManager. logRevenue
 * instead builds Android Bundles for one of two recognised source keys, sends them, and adds the
 * amount to a Float total persisted in PrefsHelper. Once that total reaches the threshold it is
 * reported and zeroed.
 */
package app.core.tipi.analytics.events


import android.os.Bundle

import app.client.ui.views.callbacks.`val`.PrefsHelper

import outside.trigger.core.StringDecoder

object EventLogger {
    @JvmStatic
    fun logEvent(event: AnalyticsEvent, vararg params: Pair<String, String>) {
        // Passes the enum's eventName(), a decoded string and the caller's pairs, spread back into
        // varargs in their original order; zero pairs is allowed and forwards an empty list.
        AnalyticsManager.getInstance().logEvent(event.eventName(), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), *params)
    }

    @JvmStatic
    fun logTypedEvent(event: TypedAnalyticsEvent, vararg params: Pair<String, String>) {
        // Same forwarding as logEvent but for the TypedAnalyticsEvent type, so both event kinds
        // reach the same AnalyticsManager method.
        AnalyticsManager.getInstance().logEvent(event.eventName(), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), *params)
    }

    @JvmStatic
    fun setUserProperty(key: String?, value: String) {
        // A null key is turned into "" by orEmpty before storing; the value goes to PrefsHelper
        // and nothing is sent to AnalyticsManager.
        PrefsHelper.put(key.orEmpty(), value)
    }

    @JvmStatic
    fun logTripleParamEvent(key1: String, value1: String, value2: String) {
        // Every argument, including the one named key1, becomes the value of a pair whose key is
        // decoded here, so all three arguments are sent as values.
        logEvent(
            AnalyticsEvent.TRIPLE_PARAM,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value2)
        )
    }

    @JvmStatic
    fun logTripleParamAltEvent(key1: String, value1: String, value2: String) {
        logEvent(
            AnalyticsEvent.TRIPLE_PARAM_ALT,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value2)
        )
    }

    @JvmStatic
    fun logPairsEvent(vararg params: Pair<String, String>) {
        // Adds no keys of its own; the caller's pairs are sent unchanged under the PAIRS event.
        logEvent(AnalyticsEvent.PAIRS, *params)
    }

    @JvmStatic
    fun logQuadParamEvent(key1: String, key2: String, key3: String, key4: String) {
        // Four arguments become four pairs in the order given, each under its own decoded key.
        logEvent(
            AnalyticsEvent.QUAD_PARAM,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key3),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key4)
        )
    }

    @JvmStatic
    fun logQuadParamAltEvent(key1: String, key2: String, key3: String, key4: String) {
        logEvent(
            AnalyticsEvent.QUAD_PARAM_ALT,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key3),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key4)
        )
    }

    @JvmStatic
    fun logSevenParamEvent(
        key1: String,
        value1: String,
        key2: String,
        value2: String,
        key3: String,
        value3: String,
        key4: String = "",
    ) {
        // key4 defaults to "", so a caller passing only six arguments still produces seven pairs,
        // the last holding an empty value.
        logEvent(
            AnalyticsEvent.SEVEN_PARAM,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key3),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value3),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key4)
        )
    }

    @JvmStatic
    fun logQuintParamEvent(key1: String, value1: String, key2: String, value2: String, value3: String) {
        // Five arguments map to five pairs, in parameter order.
        logEvent(
            AnalyticsEvent.QUINT_PARAM,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value3)
        )
    }

    @JvmStatic
    fun logSextParamEvent(key1: String, value1: String, key2: String, key3: String, value2: String?, value3: String?) {
        // Null value2 or value3 becomes "", so the event always carries six pairs with non-null
        // values.
        logEvent(
            AnalyticsEvent.SEXT_PARAM,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key3),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value2 ?: ""),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value3 ?: "")
        )
    }

    @JvmStatic
    fun logTripleValueEvent(value1: String, value2: String, value3: String) {
        // Three values become three pairs under decoded keys, in parameter order.
        logEvent(
            AnalyticsEvent.TRIPLE_VALUE,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value3)
        )
    }

    @JvmStatic
    fun logQuintParamAltEvent(key1: String, key2: String, key3: String, key4: String, key5: String) {
        // Five arguments become five pairs, in parameter order.
        logEvent(
            AnalyticsEvent.QUINT_PARAM_ALT,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key3),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key4),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key5)
        )
    }

    @JvmStatic
    fun logQuintParamBEvent(key1: String, key2: String, key3: String, value1: String?, value2: String?) {
        // As in logSextParamEvent, null values are replaced by "" so the pair count stays at five.
        logEvent(
            AnalyticsEvent.QUINT_PARAM_B,
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key1),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key2),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), key3),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value1 ?: ""),
            Pair(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), value2 ?: "")
        )
    }

    // Reports the revenue and keeps adding it to a stored total until that total reaches 0.01
    @JvmStatic
    fun logRevenue(valueKey: String, platformKey: String, sourceKey: String, payload: Map<String, Any>) {
        // The branch is chosen by comparing sourceKey with two decoded strings; if it matches
        // neither, nothing is logged and the stored totals stay as they are.
        if (sourceKey == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
            val storeKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            val bundle = Bundle()
            // A missing entry counts as 0; an entry whose text is not an integer makes toLong
            // throw NumberFormatException out of this method.
            val revenue = payload[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())]?.toString()?.toLong() ?: 0L
            // The stored number is scaled down by a million, e.g. 4000 becomes 0.004.
            bundle.putDouble(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), revenue / 1_000_000.0)
            bundle.putString(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            )
            // An integer from the payload (0 when absent) selects one of five decoded strings; any
            // value outside 0..3 takes the else string, and non-integer text throws from toInt.
            bundle.putString(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                when (payload[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())]?.toString()?.toInt() ?: 0) {
                    0 -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    1 -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    2 -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    3 -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    else -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                }
            )
            // The per-call bundle is sent before the running total is touched, so it is logged
            // even when the total stays below the threshold.
            AnalyticsManager.getInstance().logTaskEvent(bundle)

            // The total is kept as a Float, defaulting to 0f when nothing is stored yet, and adds
            // the same scaled amount that went into the bundle.
            val current = PrefsHelper.get(storeKey, 0f)
            val newTotal = current + (revenue / 1_000_000.0).toFloat()

            // Tracing 4000 per call: 0.004 is stored, then 0.008, then the third call gives about
            // 0.012, which is reported whole and the store reset.
            if (newTotal >= 0.01f) {
                val shareBundle = Bundle()
                shareBundle.putDouble(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), newTotal.toDouble())
                shareBundle.putString(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                )
                AnalyticsManager.getInstance().logSecondaryEvent(shareBundle)
                // Zeroing after the report means the next call starts from nothing; the part above
                // the threshold is included in this report, not carried over.
                PrefsHelper.put(storeKey, 0f)
            } else {
                PrefsHelper.put(storeKey, newTotal)
            }
        } else if (sourceKey == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
            val storeKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            val bundle = Bundle()
            // Here the amount is read as a Double and used as is, with no scaling; a missing entry
            // gives 0.0 and non-numeric text throws.
            val revenueAmount = payload[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())]?.toString()?.toDouble() ?: 0.0
            bundle.putString(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            )
            // These payload entries are copied as text; an absent entry puts a null string into
            // the bundle rather than skipping the key.
            bundle.putString(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                payload[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())]?.toString()
            )
            bundle.putString(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                payload[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())]?.toString()
            )
            bundle.putString(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                payload[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())]?.toString()
            )
            bundle.putDouble(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), revenueAmount)
            bundle.putString(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                payload[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())]?.toString()
            )
            AnalyticsManager.getInstance().logTaskEvent(bundle)
            // The same bundle is handed to both AnalyticsManager calls.
            AnalyticsManager.getInstance().logAdImpression(bundle)

            val current = PrefsHelper.get(storeKey, 0f)
            val newTotal = current + revenueAmount.toFloat()

            // Same accumulation as the first branch, but with the unscaled amount: 0.006 stored,
            // then about 0.012 on the next call, which is reported and reset.
            if (newTotal >= 0.01f) {
                val shareBundle = Bundle()
                shareBundle.putDouble(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), newTotal.toDouble())
                shareBundle.putString(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                )
                AnalyticsManager.getInstance().logSecondaryEvent(shareBundle)
                PrefsHelper.put(storeKey, 0f)
            } else {
                PrefsHelper.put(storeKey, newTotal)
            }
        }
    }

    /**
     * Increments a local counter 45 times and returns nothing; no state outside the method
     * changes.
     */
    private fun idleLoop() {
        var i = 0
        while (i < 45) {
            i++
        }
    }
    /**
     * Returns the runtime class's simple name concatenated with itself, e.g. "Foo" gives "FooFoo";
     * an empty name is returned as is.
     */
    private fun doubledClassName(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }
}
