/*
 * Builds request signatures and encrypts or decrypts payloads. signParams drives the main path: it
 * adds a channel entry to the caller's map, signs the map with buildSign, derives a key string
 * from key and secret with deriveIv, turns the map into JSON and encrypts it with encrypt. Hashing
 * goes through digestHex and toHex. Every cipher method here uses the key bytes as the IV as well,
 * so a given pass always gives the same IV.
 */
package appbase.data.remote.network

import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.Gson

import android.util.Base64

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import outside.trigger.core.StringDecoder

/**
 * Signature, encryption and some auxiliary tools.
 */
object SignUtils {

    fun buildSign(signMap: Map<String, String>, secret: String): String? {
        val builder = StringBuffer()
        // The TreeMap sorts keys in natural string order, so the same entries give the same sign
        // whatever order the caller's map uses.
        val treeMap = TreeMap<String, String>(SignKeyComparator)
        treeMap.putAll(signMap)
        for ((key, value) in treeMap) {
            // Entries with an empty value are skipped and do not affect the sign.
            if (value != null && "" != value) {
                builder.append(key).append(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).append(value).append(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            }
        }
        // The secret goes last, after a decoded separator, so the result depends on it even when
        // every value is empty.
        builder.append(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).append(secret)
        return digestHex(builder.toString())
    }

    /**
     * Adds the channel and sign to [signMap], then encrypts it as JSON.
     *
     * @param signMap query params
     * @return a new map with the encrypted data, channel and key
     */
    fun signParams(
        signMap: HashMap<String, String>,
        secret: String,
        key: String,
        channel: String,
    ): HashMap<String, String> {
        // The channel is added before buildSign runs, so the sign covers it; this also changes the
        // caller's map.
        signMap[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = channel
        // If no digest is available, an empty sign is stored.
        signMap[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = buildSign(signMap, secret) ?: ""
        // The derived string is used as the encryption key below, not the raw key.
        val iv = deriveIv(key, secret)
        val jsonBody = Gson().toJson(signMap)
        // encrypt throws on failure rather than returning null, so an error here leaves this
        // method.
        val encryptedData: String = encrypt(iv, jsonBody) ?: ""
        // The returned map holds only the ciphertext, channel and key; the plain params and sign
        // travel inside the ciphertext.
        val result = HashMap<String, String>()
        result[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = encryptedData
        result[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = channel
        result[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = key
        return result
    }

    fun deriveIv(key: String, secret: String): String {
        // The hex digest of key plus secret is cut to its first 16 characters. When the digest is
        // unavailable, an empty string is returned instead.
        val ivFull = digestHex(key + secret)
        return ivFull?.substring(0, 16)
            ?: ""
    }

    /**
     * Hex digest of [data]; null if the digest algorithm is unavailable.
     */
    fun digestHex(data: String): String? {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            digest.update(data.toByteArray(Charsets.UTF_8))
            val bytes = digest.digest()
            String(toHex(bytes))
        } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            null
        }
    }

    @JvmField
    val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'
    )

    fun toHex(data: ByteArray): CharArray {
        return toHex(data, hexDigits)
    }

    fun toHex(data: ByteArray, toDigits: CharArray): CharArray {
        val l = data.size
        // Each byte becomes two hex characters, so 3 bytes give 6 characters.
        val out = CharArray(l shl 1)
        var i = 0
        var j = 0
        while (i < l) {
            // Parsed as (240 and b) ushr 4, this takes the high nibble. For byte 0xAB (-85 as
            // Int), 240 and -85 is 0xA0, and shifting gives 10, which is 'a'.
            out[j++] = toDigits[240 and data[i].toInt() ushr 4]
            // Low nibble: 15 and -85 is 11, which is 'b', so 0xAB becomes "ab".
            out[j++] = toDigits[15 and data[i].toInt()]
            i++
        }
        return out
    }


    /**
     * Base64 decode
     */
    fun base64Decode(data: String?): ByteArray {
        // NO_WRAP reads and writes Base64 without line breaks.
        return if (data == null || data.isEmpty()) {
            ByteArray(0)
        } else Base64.decode(data, Base64.NO_WRAP)
    }

    /**
     * Base64 encode
     */
    fun base64Encode(data: ByteArray?): ByteArray {
        return if (data == null || data.isEmpty()) {
            ByteArray(0)
        } else Base64.encode(data, Base64.NO_WRAP)
    }

    /**
     * Encrypts [message] with [pass] as key and IV; returns an empty string on any failure.
     */
    fun encryptSafe(pass: String, message: String): String {
        return try {
            val key = pass.toByteArray(Charset.forName(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
            val k = SecretKeySpec(key, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            // Key bytes double as the IV.
            val paramSpec = IvParameterSpec(k.encoded)
            val cipher: Cipher = Cipher.getInstance(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.ENCRYPT_MODE, k, paramSpec)
            val toEncryptedBytes = message.toByteArray(Charsets.UTF_8)
            // Unlike encrypt, this uses EncodeUtils for Base64 and turns any Throwable into an
            // empty string.
            val encoded: ByteArray = EncodeUtils.base64Encode(cipher.doFinal(toEncryptedBytes))
            String(encoded, Charsets.UTF_8)
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Encrypts [message] with [pass] as key and IV and Base64-encodes the result.
     */
    fun encrypt(pass: String, message: String): String {
        return try {
            val key: ByteArray = pass.toByteArray(Charset.forName(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
            val algorithm = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            val k = SecretKeySpec(key, algorithm)
            val paramSpec = IvParameterSpec(k.encoded)
            val cipher: Cipher = Cipher.getInstance(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.ENCRYPT_MODE, k, paramSpec)
            val toEncryptedBytes = message.toByteArray(Charsets.UTF_8)
            // base64Encode returns an empty array, never null, when the cipher output is empty.
            val bytes: ByteArray = base64Encode(cipher.doFinal(toEncryptedBytes))
            if (bytes != null) String(bytes, Charsets.UTF_8) else ""
        } catch (e: Exception) {
            // Any failure is rethrown wrapped, keeping the cause.
            throw Exception(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), e)
        }
    }

    /**
     * @param pass    secret
     * @param message body
     * Decrypts a Base64 [message] with [pass] as key and IV; returns an empty string on failure.
     */
    fun decrypt(pass: String, message: String): String {
        // Stays empty if key setup, Base64 decoding or decryption fails, since the exception is
        // only printed.
        var tempData = ""
        try {
            // Key bytes are taken as UTF-8 here, while encrypt uses a decoded charset name.
            val key: ByteArray = pass.toByteArray(Charsets.UTF_8)
            val kk = SecretKeySpec(key, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            val paramSpec = IvParameterSpec(kk.encoded)
            val cipher: Cipher =
                Cipher.getInstance(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.DECRYPT_MODE, kk, paramSpec)
            // The message is Base64-decoded first; an empty message decodes to an empty array
            // before decryption.
            tempData = String(cipher.doFinal(base64Decode(message)), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tempData
    }
}
