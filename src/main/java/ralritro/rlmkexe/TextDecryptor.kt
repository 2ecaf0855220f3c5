/*
 * Hands the text's UTF-8 bytes, the toByteArray default, to StringDecoder and returns whatever it
 * gives back.
 */
package ralritro.rlmkexe

import outside.trigger.core.StringDecoder

// The decryptor of the encrypted string resources (R.string.sfw…): hidden strings, so they go through
// the one string decoder and are not decoded
object TextDecryptor {
    @JvmStatic
    fun decrypt(text: String): String = StringDecoder.decodeString(text.toByteArray(), byteArrayOf())
}
