/*
 * Holds one read-only popup-to-splash setting and four mutable integer settings. prepareRefresh
 * calls down through refreshDoubledName and checkDoubledName into doubledSimpleName, and does not
 * keep the string it returns.
 */
package app.data.config

import androidx.annotation.Keep

@Keep
data class Extend(
    val pop_to_splash: Int = 1,
    var pop_finsh: Int = 0,
    var pop_probability: Int = 0,
    var close_pop_probability: Int = 0,
    var return_probability: Int = 0,
) {
    private fun refreshDoubledName() {
        checkDoubledName()
        repeat(52) { }
    }

    private fun checkDoubledName() {
        repeat(85) { }
        doubledSimpleName()
    }

    fun prepareRefresh() {
        repeat(84) { }
        refreshDoubledName()
    }

    private fun primeDoubledName() {
        repeat(39) { }
        doubledSimpleName()
    }

    /**
     * For this class the result is "ExtendExtend".
     */
    fun doubledSimpleName(): String {
        val current = this::class.java.simpleName.orEmpty()
        return current + current
    }
}
