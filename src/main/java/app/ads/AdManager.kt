package app.ads

import android.content.Context
import app.analytics.event.report.tracker.EventTracker
import app.data.config.AdSettings
import app.data.config.EncodedStrings
import outside.trigger.core.StringConstants
import app.util.log.debug.Logger
import sdk.ads.api.config.units.AdConfig
import sdk.ads.common.util.log.api.AdLogger
import app.feature.scan.pages.ui.LogSink
import sdk.ads.provider.main.AdProvider
import turbo.aka.megatron.R

object AdManager {
    fun initialize(context: Context) {
        val shouldQuit = StringConstants.flagCopy
        if (shouldQuit) {
            return
        }
        AdProvider.init(context, getLogger())
    }

    fun getAdProvider(adSettings: AdSettings): AdProvider? {

        if (StringConstants.flagCopy) {
            return null
        }
        val ad = AdProvider.create(
            AppRuntime.getAppContext(),
            resolveAdConfig(adSettings)
        )

        // Forwards the ad SDK's events to the app's event tracker.
        ad.setListener(object : LogSink {
            override fun logEventWithParams(price: String, symbol: String, value: String, inputParams: Map<String, Any?>) {
                EventTracker.logRevenue(
                    price = price,
                    symbol = symbol,
                    platform = value,
                    params = inputParams
                )
            }

            override fun logError(message: String, errorType: String, adType: String, value: String) {
                EventTracker.logQuadParamEvent(message, errorType, adType, value)
            }

            override fun logStart(adFormat: String, adId: String, query: String, id: String, adValue: String) {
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
                EventTracker.logSextParamEvent(
                    message = adFormat,
                    errorType = adId,
                    adType = query,
                    value = id,
                    ruleId = adValue,
                    versionCode = preCode,
                )
                if (adId == EncodedStrings.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ) ||
                    adId == EncodedStrings.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ) {
                    AppRuntime.logState(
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
                EventTracker.logQuintParamEvent(
                    adFormat = query,
                    adId = id,
                    ruleId = preCode ?: "",
                    versionCode = params ?: "",
                    errorTime = adValue
                )
            }

            override fun logPurchase(
                adFormat: String,
                adId: String,
                query: String,
                id: String?,
                adValue: String?,
                preCode: String
            ) {
                EventTracker.logSevenParamEvent(
                    message = adFormat,
                    errorType = adId,
                    adType = id ?: "",
                    value = adValue ?: "",
                    ruleId = query,
                    versionCode = preCode
                )
            }

            override fun logProperty(adFormat: String, adId: String, query: String?) {
                EventTracker.logTripleValueEvent(adFormat, adId, query ?: "")
            }

            override fun logScreen(type: String, preCode: String, adFormat: String, adId: String) {
                EventTracker.logQuadParamAltEvent(type, preCode, adFormat, adId)
                if (preCode == EncodedStrings.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    ) ||
                    preCode == EncodedStrings.decodeString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ) {
                    AppRuntime.logState(
                        true,
                        EncodedStrings.decodeString(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            }

            override fun logNotice(query: String, id: String, adValue: String) {
            }

            override fun logUserId(inputUserId: String, adId: String?) {
                EventTracker.setUserProperty(adId, inputUserId)
            }
        })
        return ad
    }

    // Reuses a cached config; otherwise builds one for the configured ad platform and caches it.
    fun resolveAdConfig(adSettings: AdSettings): AdConfig {

        adSettings.adConfig?.let {
            return it
        }
        val resConfig = ConfigAdUnitIdProvider(adSettings)
        val configA: AdConfig =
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
        adSettings.adConfig = configA
        return configA
    }

    private val logger: AdLogger by lazy {
        object : AdLogger {
            override fun enable(): Boolean = Logger.isEnabled()

            override fun tag(): String = StringCipher.decrypt(AppRuntime.getAppContext().getString(R.string.sfwtamo2slkiiy))

            override fun setListeners(query: () -> String, preCode: () -> String) {
                Logger.log(query, preCode)
            }
        }
    }
    fun getLogger(): AdLogger = logger
}
