package app.feature.ui.dialog.common

import outside.trigger.core.StringDecoder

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
            EventType.ENDING -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(95), byteArrayOf(0)),
                    source.ending(), label2,
                )
            }

            EventType.TAIL, EventType.TAIL_ALT -> {
                EventEntry(
                    if (source.kind() == 1) StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)) else StringDecoder.decodeString(byteArrayOf(88), byteArrayOf(0)),
                    source.tail(), label2,
                )
            }

            EventType.HEAD -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.head(), label2,
                )
            }

            EventType.MIDDLE -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    source.middle(), label2,
                )
            }

            EventType.BODY -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(93), byteArrayOf(0)),
                    source.body(), label2,
                )
            }

            EventType.EXTRA -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.extra(), label2,
                )
            }

            EventType.DETAIL -> {
                EventEntry(
                    StringDecoder.decodeString(byteArrayOf(92), byteArrayOf(0)),
                    source.detail(), label2,
                )
            }
        }
    }

}
