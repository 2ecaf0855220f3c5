/*
 * Holds an interval, 600 by default, and an upper limit, 0 by default.
 */
package outside.trigger.core

import androidx.annotation.Keep

@Keep
data class IntervalRange(val intervals: Long = 600L,
                         val upper_limit: Int = 0
) {
    override fun toString(): String {
        return "PopChild(intervals=$intervals, upper_limit=$upper_limit)"
    }
}
