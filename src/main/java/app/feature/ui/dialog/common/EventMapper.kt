package app.feature.ui.dialog.common

import adconfig.model.placement.data.entity.AdPlacement as EventType
import adconfig.model.placement.data.entity.AdSlot as EventEntry
import outside.trigger.core.StringDecoder
import sdk.ads.api.config.units.AdUnitIdProvider as EventSource

class EventMapper private constructor(
    private val source: EventSource
) {
    private var label: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private var count = 0

    companion object {
        fun create(source: EventSource): EventMapper {
            val mapper = EventMapper(source)
            mapper.label = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            return mapper
        }

        fun createDefault(source: EventSource): EventMapper {
            val mapper = EventMapper(source)
            mapper.label = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            return mapper
        }

        fun createWithCount(source: EventSource, count: Int): EventMapper {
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
    fun mapEvent(placement: EventType): EventEntry {
        return when (placement) {
            EventType.NATIVE -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)),
                    source.resultPageNatId(), count,
                )
            }

            EventType.SPLASH, EventType.BANNER -> {
                EventEntry(
                    if (source.splashAdType() == 1) StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)) else StringDecoder.decodeString(byteArrayOf(88), byteArrayOf(0)),
                    source.splashAdId(), count,
                )
            }

            EventType.FULLSCREEN -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.afterScanIntId(), count,
                )
            }

            EventType.CONTAINER -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    source.homeBannerId(), count,
                )
            }

            EventType.SECONDARY_CONTAINER -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(93), byteArrayOf(0)),
                    source.functionBannerId(), count,
                )
            }

            EventType.REWARDED -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.afterClickIntId(), count,
                )
            }

            EventType.APP_OPEN -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.functionIntId(), count,
                )
            }
        }
    }

}
