/*
 * Multiplying by 1024L keeps the math in long, so gbToBytes(3) gives 3221225472 with no int
 * overflow.
 */
package ralritro.rlmkexe

// Bytes in whole kilobytes, megabytes and gigabytes
object SizeUnits {
    @JvmStatic
    fun kbToBytes(kb: Int): Long = kb * 1024L

    @JvmStatic
    fun mbToBytes(mb: Int): Long = kbToBytes(mb) * 1024

    @JvmStatic
    fun gbToBytes(gb: Int): Long = mbToBytes(gb) * 1024
}
