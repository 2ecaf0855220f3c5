package app.core.tipi.analytics.events

import pairs.KeyValuePair
import pairs.Codec

import android.os.Bundle

import base.data.local.storage.prefs.`val`.PrefsHelper

import ralritro.rlmkexe.ScreenHelper

import support.crypto.strings.StringCipher

object EventLogger {
    @JvmStatic
    fun logEvent(event: AnalyticsEvent, vararg params: KeyValuePair<String, String>) {
        AnalyticsManager.getInstance().logEvent(event.eventName(), StringCipher.decrypt(byteArrayOf(), byteArrayOf()), *params)
    }

    @JvmStatic
    fun logTypedEvent(event: TypedAnalyticsEvent, vararg params: KeyValuePair<String, String>) {
        AnalyticsManager.getInstance().logEvent(event.eventName(), StringCipher.decrypt(byteArrayOf(), byteArrayOf()), *params)
    }

    @JvmStatic
    fun setUserProperty(key: String?, value: String) {
        ScreenHelper.storePair(key, value)
    }

    @JvmStatic
    fun logTripleParamEvent(key1: String, value1: String, value2: String) {
        logEvent(
            AnalyticsEvent.TRIPLE_PARAM,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value2)
        )
    }

    @JvmStatic
    fun logTripleParamAltEvent(key1: String, value1: String, value2: String) {
        logEvent(
            AnalyticsEvent.TRIPLE_PARAM_ALT,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value2)
        )
    }

    @JvmStatic
    fun logPairsEvent(vararg params: KeyValuePair<String, String>) {
        logEvent(AnalyticsEvent.PAIRS, *params)
    }

    @JvmStatic
    fun logQuadParamEvent(key1: String, key2: String, key3: String, key4: String) {
        logEvent(
            AnalyticsEvent.QUAD_PARAM,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key3),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key4)
        )
    }

    @JvmStatic
    fun logQuadParamAltEvent(key1: String, key2: String, key3: String, key4: String) {
        logEvent(
            AnalyticsEvent.QUAD_PARAM_ALT,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key3),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key4)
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
        logEvent(
            AnalyticsEvent.SEVEN_PARAM,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key3),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value3),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key4)
        )
    }

    @JvmStatic
    fun logQuintParamEvent(key1: String, value1: String, key2: String, value2: String, value3: String) {
        logEvent(
            AnalyticsEvent.QUINT_PARAM,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value3)
        )
    }

    @JvmStatic
    fun logSextParamEvent(key1: String, value1: String, key2: String, key3: String, value2: String?, value3: String?) {
        logEvent(
            AnalyticsEvent.SEXT_PARAM,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key3),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value2 ?: ""),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value3 ?: "")
        )
    }

    @JvmStatic
    fun logTripleValueEvent(value1: String, value2: String, value3: String) {
        logEvent(
            AnalyticsEvent.TRIPLE_VALUE,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value3)
        )
    }

    @JvmStatic
    fun logQuintParamAltEvent(key1: String, key2: String, key3: String, key4: String, key5: String) {
        logEvent(
            AnalyticsEvent.QUINT_PARAM_ALT,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key3),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key4),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key5)
        )
    }

    @JvmStatic
    fun logQuintParamBEvent(key1: String, key2: String, key3: String, value1: String?, value2: String?) {
        logEvent(
            AnalyticsEvent.QUINT_PARAM_B,
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key1),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key2),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), key3),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value1 ?: ""),
            Codec.pair(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), value2 ?: "")
        )
    }

    // Reports the revenue and keeps adding it to a stored total until that total reaches 0.01
    @JvmStatic
    fun logRevenue(valueKey: String, platformKey: String, sourceKey: String, payload: Map<String, Any>) {
        if (sourceKey == StringCipher.decrypt(byteArrayOf(), byteArrayOf())) {
            val storeKey = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val bundle = Bundle()
            val revenue = payload[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]?.toString()?.toLong() ?: 0L
            bundle.putDouble(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), revenue / 1_000_000.0)
            bundle.putString(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            )
            bundle.putString(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                when (payload[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]?.toString()?.toInt() ?: 0) {
                    0 -> StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                    1 -> StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                    2 -> StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                    3 -> StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                    else -> StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                }
            )
            AnalyticsManager.getInstance().logTaskEvent(bundle)

            val current = PrefsHelper.get(storeKey, 0f)
            val newTotal = current + (revenue / 1_000_000.0).toFloat()

            if (newTotal >= 0.01f) {
                val shareBundle = Bundle()
                shareBundle.putDouble(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), newTotal.toDouble())
                shareBundle.putString(
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                )
                AnalyticsManager.getInstance().logSecondaryEvent(shareBundle)
                PrefsHelper.put(storeKey, 0f)
            } else {
                PrefsHelper.put(storeKey, newTotal)
            }
        } else if (sourceKey == StringCipher.decrypt(byteArrayOf(), byteArrayOf())) {
            val storeKey = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val bundle = Bundle()
            val revenueAmount = payload[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]?.toString()?.toDouble() ?: 0.0
            bundle.putString(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            )
            bundle.putString(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                payload[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]?.toString()
            )
            bundle.putString(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                payload[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]?.toString()
            )
            bundle.putString(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                payload[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]?.toString()
            )
            bundle.putDouble(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), revenueAmount)
            bundle.putString(
                StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                payload[StringCipher.decrypt(byteArrayOf(), byteArrayOf())]?.toString()
            )
            AnalyticsManager.getInstance().logTaskEvent(bundle)
            AnalyticsManager.getInstance().logAdImpression(bundle)

            val current = PrefsHelper.get(storeKey, 0f)
            val newTotal = current + revenueAmount.toFloat()

            if (newTotal >= 0.01f) {
                val shareBundle = Bundle()
                shareBundle.putDouble(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), newTotal.toDouble())
                shareBundle.putString(
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                )
                AnalyticsManager.getInstance().logSecondaryEvent(shareBundle)
                PrefsHelper.put(storeKey, 0f)
            } else {
                PrefsHelper.put(storeKey, newTotal)
            }
        }
    }

    private fun idleLoop() {
        var i = 0
        while (i < 45) {
            i++
        }
    }
    private fun doubledClassName(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }
}
