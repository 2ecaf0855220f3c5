/*
 * Builds a new SimpleDateFormat in the device locale on every call, so no formatter is shared
 * between calls.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// A date written in the pattern given
object DateFormats {
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
