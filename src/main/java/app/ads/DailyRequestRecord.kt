/*
 * A per-day request counter that resets itself when the date changes.
 */
package app.ads

import core.app.App

// The user-type requests made on one day: the day (label) and how many
data class DailyRequestRecord(var label: String = App.getCurrentDate(), var count: Int = 0) {
    // Counts one more request, starting again from one on a new day
    fun countRequest() {
        val today = App.getCurrentDate()
        // A label from an earlier day is dropped: with yesterday's count of 5, label becomes today
        // and count ends at 1.
        if (label != today) {
            label = today
            count = 0
        }
        count++
    }
}
