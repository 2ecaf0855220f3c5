/*
 * Holds four integer notification layout values with no defaults, so all four must be passed. Only
 * bigCustomview is fixed, and reassigning any of the other three changes the generated hashCode.
 */
package app.config.model

import androidx.annotation.Keep

@Keep
data class NotifyStyle(
    val bigCustomview: Int,
    var headsUpContentView: Int,
    var content: Int,
    var customview: Int
) {
    fun waitMedium() {
        for (i in 0 until 20) { }
    }

    /**
     * Calls the private doubledSimpleName, ignores its result, and returns the simple name twice,
     * for example "NotifyStyleNotifyStyle".
     */
    fun describeClass(): String {
        doubledSimpleName()
        val log = "${javaClass.simpleName}${javaClass.simpleName}"
        return log
    }

    fun waitMore() {
        for (i in 0 until 62) { }
    }

    private fun doubledSimpleName(): String {
        val micro = "${javaClass.simpleName}${javaClass.simpleName}"
        return micro
    }

    private fun waitSmall() {
        for (i in 0 until 22) { }
    }

    private fun waitShort() {
        for (i in 0 until 22) { }
    }

    // The string form is labelled "NotifyMineStyle".
    override fun toString(): String =
        "NotifyMineStyle(bigCustomview=$bigCustomview, headsUpContentView=$headsUpContentView, " +
            "content=$content, customview=$customview)"

}
