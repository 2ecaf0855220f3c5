/*
 * Glide key naming an audio file by path: data-class equality on path identifies it in memory, and
 * the disk-cache digest receives the path's bytes in Key.CHARSET, encoded once and reused.
 */
package audio.cover

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import kotlin.jvm.Volatile

data class AudioPath(
    val path: String
) : Key {

    @Volatile
    private var cachedBytes: ByteArray? = null

    val sourcePath: String
        get() = path

    val keyBytes: ByteArray
        get() {
            val cached = cachedBytes
            return if (cached != null) {
                cached
            } else {
                val computed = sourcePath.toByteArray(Key.CHARSET)
                cachedBytes = computed
                computed
            }
        }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }
}
