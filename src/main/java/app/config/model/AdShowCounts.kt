/*
 * Holds three integer counters for one ad kind, each zero by default, and builds its class's
 * simple name twice over in chained helpers whose results and empty loops change nothing.
 */
package app.config.model

import androidx.annotation.Keep

@Keep
data class AdShowCounts(
    val later_show_ct: Int = 0,
    val then_off_ct: Int = 0,
    val click_ct: Int = 0

) {
    private fun describeClass(): String {
        doubledSimpleName()
        val pending = "${javaClass.simpleName}${javaClass.simpleName}"
        return pending
    }

    fun waitMedium() {
        for (i in 0 until 80) { }
    }

    private fun settleThenDescribe() {
        for (i in 0 until 47) { }
        describeSelf()
    }

    private fun waitQuick() {
        for (i in 0 until 91) { }
    }

    fun doubledSimpleName(): String {
        describeSelf()
        val reference = "${javaClass.simpleName}${javaClass.simpleName}"
        return reference
    }

    private fun describeSelf(): String {
        val outcome = "${javaClass.simpleName}${javaClass.simpleName}"
        return outcome
    }

    // The string form is labelled "AdShowTypeChild".
    override fun toString(): String =
        "AdShowTypeChild(later_show_ct=$later_show_ct, then_off_ct=$then_off_ct, click_ct=$click_ct)"

}
