/*
 * Pairs two AdShowCounts, one for native ads and one for insert ads, each starting as a fresh
 * all-zero instance; the other methods only build the doubled simple name or run empty loops.
 */
package app.config.model

import androidx.annotation.Keep

/**
 * Because every parameter has a default, AdShowSettings() needs no arguments, and its native and
 * insert counters are separate objects rather than one shared instance.
 */
@Keep
data class AdShowSettings(
    val native: AdShowCounts = AdShowCounts(),
    val insert: AdShowCounts = AdShowCounts()
) {
    private fun describeLocal(): String {
        doubledSimpleName()
        val working = "${javaClass.simpleName}${javaClass.simpleName}"
        return working
    }

    fun doubledSimpleName(): String {
        val scratch = "${javaClass.simpleName}${javaClass.simpleName}"
        return scratch
    }

    private fun waitBriefly() {
        for (i in 0 until 75) { }
    }

    fun waitShort() {
        for (i in 0 until 20) { }
    }

    fun typeTag(): String {
        val tracked = "${javaClass.simpleName}${javaClass.simpleName}"
        return tracked
    }

    fun waitTiny() {
        for (i in 0 until 6) { }
    }

    fun nameEcho(): String {
        val reel = "${javaClass.simpleName}${javaClass.simpleName}"
        return reel
    }

    private fun settleThenDescribe() {
        typeTag()
        for (i in 0 until 44) { }
    }

    // The string form is labelled "AdShowType".
    override fun toString(): String =
        "AdShowType(native=$native, insert=$insert)"

}
