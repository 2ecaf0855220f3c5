package helper.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// A date written with a SimpleDateFormat pattern in the device's locale
object DateFormatter {
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
