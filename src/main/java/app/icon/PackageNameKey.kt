/*
 * Glide cache key for an app icon: data-class equality on packageName identifies it in memory
 * caches, and its disk-cache digest receives the package name's bytes in Key.CHARSET.
 */
package app.icon

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import kotlin.jvm.Volatile

data class PackageNameKey(
    val packageName: String
) : Key {

    @Volatile
    private var cachedBytes: ByteArray? = null

    /**
     * Encoded on first read and then reused; two concurrent first reads may both encode, producing
     * equal bytes.
     */
    val keyBytes: ByteArray
        get() {
            val cached = cachedBytes
            return if (cached != null) {
                cached
            } else {
                val computed = packageName.toByteArray(Key.CHARSET)
                cachedBytes = computed
                computed
            }
        }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun toString(): String {
        return "PkgName(pkgName=$packageName)"
    }
}
