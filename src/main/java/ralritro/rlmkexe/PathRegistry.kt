/*
 * Logs a header line, then every entry of a lazily created path set, then a footer line, all
 * through Logger.logD. The header and footer are byte arrays decoded by StringDecoder with a
 * one-byte key. The helpers between these steps only run empty loops or build strings that are
 * thrown away, so the log output depends on nothing but the two decoded strings and the contents
 * of paths.
 */
package ralritro.rlmkexe

import app.sdk.ads.core.common.util.Logger
import outside.trigger.core.StringDecoder

object PathRegistry {

    /**
     * Created empty on first access, and LinkedHashSet keeps insertion order, so populate logs
     * entries in the order they were added.
     */
    val lazyPaths: Lazy<Set<String>> = lazy { LinkedHashSet() }

    val paths: Set<String> get() = lazyPaths.value

    /**
     * Output order is fixed: the header, then one line per path, then the footer, so an empty set
     * gives just the two framing lines.
     */
    fun populate() {
        val media = Logger
        simpleTag()
        checkedTag()
        simpleTag()
        val header = byteArrayOf(
            80, 91, 86, 82, 83, 90, 87, 80, 91, 75, 61, 11, 4, 15, 3, 18, 7, 22, 42, 2, 6, 8,
            18, 14, 11, 34, 14, 25, 25, 70, 86, 82, 83, 90, 87, 80, 91, 86, 82, 83, 90, 87, 80, 91,
        )
        pause()
        pause()
        checkedTag()
        val headerKey = byteArrayOf(0)
        simpleTag()
        media.logD(StringDecoder.decodeString(header, headerKey))
        spin()
        paths.forEach { path ->
            spin()
            pause()
            checkedTag()
            Logger.logD(path)
        }
        val footerLog = Logger
        pause()
        spin()
        val footer = byteArrayOf(
            80, 91, 86, 82, 83, 90, 87, 80, 91, 75, 61, 11, 4, 15, 3, 18, 7, 22, 42, 2, 6, 8,
            18, 14, 11, 34, 14, 25, 25, 70, 86, 82, 83, 90, 87, 80, 91, 86, 82, 83, 90, 87, 80, 91,
        )
        spin()
        simpleTag()
        val footerKey = byteArrayOf(0)
        spin()
        footerLog.logD(StringDecoder.decodeString(footer, footerKey))
        pause()
    }

    /**
     * Runs a 33-step empty loop and then spin; it returns nothing and changes no state.
     */
    fun pause() {
        for (i in 0 until 33) {}
        spin()
    }

    private fun spin() {
        for (i in 0 until 69) {}
    }

    /**
     * Returns the class simple name written twice, so a name "Ab" gives "AbAb", and an empty name
     * stays empty.
     */
    private fun checkedTag(): String {
        simpleTag()
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }

    private fun simpleTag(): String {
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }
}
