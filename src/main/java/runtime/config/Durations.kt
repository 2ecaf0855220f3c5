/*
 * Counts whole seconds only: 3725000 ms gives 01:02:05, and hours past 99 simply take more digits.
 */
package runtime.config

// A span of milliseconds as hours:minutes:seconds, for the log
fun formatDuration(millis: Long): String {
    val seconds = millis / 1000
    return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
