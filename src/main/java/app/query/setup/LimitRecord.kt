/*
 * Counts uses per date key: getTimes with any date other than the stored one restarts the count at
 * 0. setTimes replaces the count without changing the date.
 */
package app.query.setup

// How many times an action ran on one day; a new day counts from 0
class LimitRecord {
    private var day: String = ""
    private var count: Int = 0

    fun getTimes(date: String): Int {
        if (day != date) {
            day = date
            count = 0
        }
        return count
    }

    fun setTimes(times: Int) {
        count = times
    }
}
