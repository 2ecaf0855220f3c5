/*
 * Turns an AdPlacement into an AdSlot by picking, for each placement, a decoded type string, the
 * matching ID getter on the AdUnitIdProvider, and the mapper's count. The constructor is private,
 * so instances come only from the companion factories. Each factory sets label from StringDecoder,
 * and only createWithCount sets count; otherwise count stays 0. mapEvent reads the provider on
 * every call, so each slot carries whatever ID the provider returns at that moment.
 */
package app.feature.ui.dialog.common

import adconfig.model.placement.data.entity.AdPlacement
import adconfig.model.placement.data.entity.AdSlot
import outside.trigger.core.StringDecoder
import sdk.ads.api.config.units.AdUnitIdProvider

class EventMapper private constructor(
    private val source: AdUnitIdProvider
) {
    /**
     * Initialised here, then set again by every factory before the mapper is returned.
     */
    private var label: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    /**
     * Passed unchanged as the third AdSlot argument for every placement.
     */
    private var count = 0

    companion object {
        fun create(source: AdUnitIdProvider): EventMapper {
            val mapper = EventMapper(source)
            mapper.label = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            return mapper
        }

        fun createDefault(source: AdUnitIdProvider): EventMapper {
            val mapper = EventMapper(source)
            mapper.label = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            return mapper
        }

        fun createWithCount(source: AdUnitIdProvider, count: Int): EventMapper {
            val mapper = EventMapper(source)
            mapper.label = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            mapper.count = count
            return mapper
        }
    }

    fun label(): String {
        return label
    }

    /**
     * Builds the entry for the given type from the matching field of the source.
     */
    fun mapEvent(placement: AdPlacement): AdSlot {
        // The when is used as an expression over AdPlacement with no else branch, so every
        // placement needs its own case, and a new AdPlacement value must get a branch here.
        return when (placement) {
            AdPlacement.NATIVE -> {
                AdSlot(
                    StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)),
                    source.resultPageNatId(), count,
                )
            }

            // Splash and banner share the splash ID; splashAdType() picks the type string, with
            // one value for 1 and a different one for any other number.
            AdPlacement.SPLASH, AdPlacement.BANNER -> {
                AdSlot(
                    if (source.splashAdType() == 1) StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)) else StringDecoder.decodeString(byteArrayOf(88), byteArrayOf(0)),
                    source.splashAdId(), count,
                )
            }

            AdPlacement.FULLSCREEN -> {
                AdSlot(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.afterScanIntId(), count,
                )
            }

            AdPlacement.CONTAINER -> {
                AdSlot(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    source.homeBannerId(), count,
                )
            }

            AdPlacement.SECONDARY_CONTAINER -> {
                AdSlot(
                    StringDecoder.decodeString(byteArrayOf(93), byteArrayOf(0)),
                    source.functionBannerId(), count,
                )
            }

            AdPlacement.REWARDED -> {
                AdSlot(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.afterClickIntId(), count,
                )
            }

            AdPlacement.APP_OPEN -> {
                AdSlot(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.functionIntId(), count,
                )
            }
        }
    }

}
