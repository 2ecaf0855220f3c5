/*
 * Wraps the ad SDK entry point: `initialize` registers a logger with the SDK, and `getAdProvider`
 * creates an SDK instance whose listener forwards each callback to `EventTracker`. Both return
 * early when `StringConstants.flagCopy` is set, so callers of `getAdProvider` must handle null.
 * The config passed to the SDK comes from `resolveAdConfig`, which chooses a factory by
 * `ad_platform` and caches the result on the `AdSettings` object itself. The logger is created
 * lazily and writes to Logcat only in debuggable builds.
 */
package app.ads

import app.feature.ui.dialog.common.EventMapper as AdConfig
import admanager.core.api.entry.AdManager as AdProvider
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.ads.core.mediation.support.mapping.TaggedCallbackTarget as AdLogger
import app.core.tipi.analytics.events.EventLogger as EventTracker
import app.data.config.AdSettings
import core.app.App
import outside.trigger.core.StringConstants
import outside.trigger.core.StringDecoder as EncodedStrings
import app.feature.scan.pages.ui.LogSink
import ralritro.rlmkexe.TextDecryptor as StringCipher
import turbo.aka.megatron.R

object AdManager {
    fun initialize(context: Context) {
        // When `flagCopy` is true, the SDK is never initialized and no logger is registered.
        val shouldQuit = StringConstants.flagCopy
        if (shouldQuit) {
            return
        }
        AdProvider.init(context, logger)
    }

    /**
     * Each call creates a new SDK instance with its own listener, using `App.appContext` rather
     * than a caller-supplied context; returns null when `flagCopy` is set.
     */
    fun getAdProvider(adSettings: AdSettings): AdProvider? {

        if (StringConstants.flagCopy) {
            return null
        }
        val ad = AdProvider.create(
            App.appContext,
            resolveAdConfig(adSettings)
        )

        // Forwards the ad SDK's events to the app's event tracker.
        ad.setListener(object : LogSink {
            override fun logEventWithParams(price: String, symbol: String, value: String, inputParams: Map<String, Any>) {
                EventTracker.logRevenue(price, symbol, value, inputParams)
            }

            override fun logError(message: String, errorType: String, adType: String, value: String) {
                EventTracker.logQuadParamEvent(message, errorType, adType, value)
            }

            override fun logStart(adFormat: String, adId: String, query: String, id: String, adValue: String) {
                // The SDK passes query before id, but the tracker receives id before query.
                EventTracker.logQuintParamAltEvent(adFormat, adId, id, query, adValue)
            }

            override fun logEnd(query: String, id: String, adValue: String, preCode: String?, params: String?) {
                EventTracker.logQuintParamBEvent(query, id, adValue, preCode, params)
            }

            override fun logTransaction(
                adFormat: String,
                adId: String,
                query: String,
                id: String,
                adValue: String?,
                preCode: String?
            ) {
                EventTracker.logSextParamEvent(adFormat, adId, query, id, adValue, preCode)
                // After the event is tracked, a match of `adId` against either of two decoded
                // strings also reports a state to `App` with `false`.
                if (adId == EncodedStrings.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ) ||
                    adId == EncodedStrings.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ) {
                    App.logState(
                        false,
                        EncodedStrings.decodeString(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            }

            override fun logRefund(
                query: String,
                id: String,
                adValue: String,
                preCode: String?,
                params: String?,
                errorTime: String?
            ) {
                // Null `preCode` and `params` become empty strings, `errorTime` is not forwarded,
                // and `adValue` moves to the last argument.
                EventTracker.logQuintParamEvent(query, id, preCode ?: "", params ?: "", adValue)
            }

            override fun logPurchase(
                adFormat: String,
                adId: String,
                query: String,
                id: String?,
                adValue: String?,
                preCode: String
            ) {
                // Null `id` and `adValue` become empty strings, and `query` moves after them.
                EventTracker.logSevenParamEvent(adFormat, adId, id ?: "", adValue ?: "", query, preCode)
            }

            override fun logProperty(adFormat: String, adId: String, query: String?) {
                EventTracker.logTripleValueEvent(adFormat, adId, query ?: "")
            }

            override fun logScreen(type: String, preCode: String, adFormat: String, adId: String) {
                EventTracker.logQuadParamAltEvent(type, preCode, adFormat, adId)
                // Mirrors `logTransaction`, but it tests `preCode` and reports with `true`.
                if (preCode == EncodedStrings.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ) ||
                    preCode == EncodedStrings.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ) {
                    App.logState(
                        true,
                        EncodedStrings.decodeString(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            }

            // Notice callbacks are deliberately dropped and reach no tracker.
            override fun logNotice(query: String, id: String, adValue: String) {
            }

            override fun logUserId(inputUserId: String, adId: String?) {
                // The tracker takes the possibly null `adId` first and the user id second.
                EventTracker.setUserProperty(adId, inputUserId)
            }
        })
        return ad
    }

    // Reuses a cached config; otherwise builds one for the configured ad platform and caches it.
    fun resolveAdConfig(adSettings: AdSettings): AdConfig {

        // A config stored by an earlier call wins, even if `ad_platform` has changed since.
        adSettings.adConfig?.let {
            return it
        }
        val resConfig = ConfigAdUnitIdProvider(adSettings)
        // For example, `ad_platform` 1 uses `create`, 5 uses `createWithCount` with
        // `web_ad_browser_type`, and any other value, such as 0, uses `createDefault`.
        val adConfig: AdConfig =
            if (adSettings.ad_platform == 1) {
                AdConfig.create(resConfig)
            } else if (adSettings.ad_platform == 5) {
                AdConfig.createWithCount(
                    resConfig,
                    adSettings.web_ad_browser_type
                )
            } else {
                AdConfig.createDefault(resConfig)
            }
        // Caching mutates the caller's settings object, so later calls with the same instance skip
        // the build.
        adSettings.adConfig = adConfig
        return adConfig
    }

    /**
     * Lazy, so `App.appContext` is first read when `initialize` passes the logger.
     */
    private val logger: AdLogger by lazy {
        object : AdLogger {
            /**
             * Output is on only when the manifest marks the app debuggable.
             */
            override fun enable(): Boolean = App.appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

            /**
             * The tag is decrypted from a string resource on every call.
             */
            override fun tag(): String = StringCipher.decrypt(App.appContext.getString(R.string.sfwtamo2slkiiy))

            override fun log(tag: () -> String, message: () -> String) {
                // The lambdas mean the tag and the message are never computed when logging is off.
                if (enable()) Log.d(tag(), message())
            }
        }
    }
}
