/*
 * Holds five integer settings, each defaulting to zero, in a data class that @Keep keeps from
 * shrinking. Its methods only run empty loops or build a doubled class name that is then
 * discarded.
 */
package outside.trigger.core

import androidx.annotation.Keep

@Keep
data class NewUserPop(val after_scan_int: Int = 0, val splash_int: Int = 0, val after_click_int: Int = 0, val function_int: Int = 0, val result_page_nat: Int = 0
) {
    fun idleWaitN() {
        for (i in 0 until 5) {
        }
    }

    fun doubledSimpleNameM(): String {
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun idleWaitM() {
        for (i in 0 until 69) {
        }
        doubledSimpleNameM()
        doubledSimpleNameM()
    }

    fun idleWaitO() {
        for (i in 0 until 25) {
        }
    }
}
