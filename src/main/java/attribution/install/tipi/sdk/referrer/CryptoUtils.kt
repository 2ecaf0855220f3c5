/*
 * Decrypts with AES-GCM and a 128-bit tag. doFinal checks the tag and throws AEADBadTagException
 * when the key, nonce or data do not match, so no partial plaintext is ever returned.
 */
package attribution.install.tipi.sdk.referrer

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

// Opens the encrypted ad payload of an install referrer: AES-GCM with the given key and nonce
object CryptoUtils {
    fun decrypt(key: ByteArray, data: ByteArray, nonce: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        return cipher.doFinal(data)
    }
}
