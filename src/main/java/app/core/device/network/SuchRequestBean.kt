/*
 * Holds a single string payload, with equals, hashCode, toString and copy generated from it. @Keep
 * stops the shrinker from removing or renaming the class. Its helper methods only run empty loops
 * and never touch data.
 */
package app.core.device.network

import androidx.annotation.Keep

@Keep
data class SuchRequestBean(
    val data: String
) {
    private fun selfNameTwice(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun warmUp() {
        for (i in 0 until 82) {
        }
        selfNameTwice()
    }

    private fun settle() {
        for (i in 0 until 55) {
        }
    }

    fun cycle() {
        for (i in 0 until 60) {
        }
    }
}
