/*
 * Holds immutable numeric settings with defaults: an empty constructor gives min_add_val 1,
 * intervals 600, max_add_val 3, and zero threshold and upper_limit.
 */
package outside.trigger.core

import androidx.annotation.Keep

@Keep
data class AddValueRange(val min_add_val: Int = 1,
                         val intervals: Long = 600L,
                         val threshold: Int = 0,
                         val upper_limit: Int = 0,
                         val max_add_val: Int = 3) {
    override fun toString(): String {
        return "PopTemp(min_add_val=$min_add_val, intervals=$intervals, threshold=$threshold, upper_limit=$upper_limit, max_add_val=$max_add_val)"
    }
}
