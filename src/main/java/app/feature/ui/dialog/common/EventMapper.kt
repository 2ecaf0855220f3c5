package app.feature.ui.dialog.common

import adconfig.model.placement.data.entity.AdPlacement as EventType
import adconfig.model.placement.data.entity.AdSlot as EventEntry
import outside.trigger.core.StringDecoder
import sdk.ads.api.config.units.AdUnitIdProvider as EventSource

class EventMapper private constructor(
    private val source: EventSource
) {
    private var label: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    private var label2 = 0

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
            mapper.label2 = count
            return mapper
        }
    }

    fun label(): String {
        return label
    }

    /**
     * Builds the entry for the given type from the matching field of the source.
     */
    fun mapEvent(mapSource: EventType): EventEntry {
        return when (mapSource) {
            EventType.NATIVE -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)),
                    source.resultPageNatId(), label2,
                )
            }

            EventType.SPLASH, EventType.BANNER -> {
                EventEntry(
                    if (source.splashAdType() == 1) StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)) else StringDecoder.decodeString(byteArrayOf(88), byteArrayOf(0)),
                    source.splashAdId(), label2,
                )
            }

            EventType.FULLSCREEN -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.afterScanIntId(), label2,
                )
            }

            EventType.CONTAINER -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    source.homeBannerId(), label2,
                )
            }

            EventType.SECONDARY_CONTAINER -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(93), byteArrayOf(0)),
                    source.functionBannerId(), label2,
                )
            }

            EventType.REWARDED -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.afterClickIntId(), label2,
                )
            }

            EventType.APP_OPEN -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.functionIntId(), label2,
                )
            }
        }
    }

}
