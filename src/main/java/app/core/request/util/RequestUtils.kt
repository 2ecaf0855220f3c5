/*
 * Builds the pieces that outgoing requests need: a signature over the parameters, an encrypted
 * parameter bundle, the device's Android ID, and the app's version name and code. signParams calls
 * buildSign on the caller's map, then serializes that map to JSON with Gson and encrypts it
 * through SignUtils. All key names are fields decoded once when the object initializes, so the
 * signing and output maps share the same key strings.
 */
package app.core.request.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.util.TreeMap
import appbase.data.remote.network.SignUtils
import com.blankj.utilcode.util.GsonUtils
import outside.trigger.core.StringDecoder

object RequestUtils {

    @JvmField
    val androidIdKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    @JvmField
    val extraKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    @JvmField
    val spareKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    @JvmField
    val auxKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    @JvmField
    val reserveKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    @JvmField
    val signatureKeyName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    @JvmField
    val secretKeyName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    @JvmField
    val signKeyName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    @JvmField
    val urlKeyName = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

    // Joins the non-empty parameters in key order, appends the timestamp and hashes the result.
    fun buildSign(param: Map<String, String?>, timestamp: String): String? {
        val buffer = StringBuffer()
        // Keys are ordered by String.compareTo, so "a" comes before "b" and uppercase sorts before
        // lowercase; the digest depends on this fixed order.
        val treeMap = TreeMap<String, String?> { left, right -> left.compareTo(right) }
        treeMap.putAll(param)
        for (item in treeMap) {
            val value = item.value
            // Null and empty values are both skipped, so an absent parameter and a blank one yield
            // the same signature.
            if (value != null && "" != value) {
                buffer.append(item.key)
                    .append(StringDecoder.decodeString(byteArrayOf(80), byteArrayOf()))
                    .append(value)
                    .append(StringDecoder.decodeString(byteArrayOf(75), byteArrayOf()))
            }
        }
        // The timestamp is appended once, after every pair, so identical parameters signed at
        // different timestamps give different digests.
        buffer.append(StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0))).append(timestamp)
        val toMD5 = buffer.toString()
        return SignUtils.digestHex(toMD5)
    }

    fun signParams(params: HashMap<String, String>, timestamp: String, secret: String, secretKeyValue: String): HashMap<String, String> {
        // The caller's map is changed in place, and this entry is added before signing so it is
        // covered by the signature.
        params.put(secretKeyName, secretKeyValue)
        val signature = buildSign(params, timestamp)
        // A null digest is stored as an empty string so the map stays String-to-String for
        // serialization.
        params.put(signKeyName, signature ?: "")
        // The key input comes from both the secret and the timestamp, so the same parameters at a
        // new timestamp are encrypted under a different derivation.
        val key = SignUtils.deriveIv(secret, timestamp)
        val encrypted = SignUtils.encrypt(key, GsonUtils.toJson(params))
        val map = HashMap<String, String>()
        map.put(signatureKeyName, encrypted)
        map.put(secretKeyName, secretKeyValue)
        map.put(urlKeyName, secret)
        return map
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(application: Application): String {
        val id = Settings.Secure.getString(application.getContentResolver(), androidIdKey)
        // The ID is returned only when it is non-null and differs from the decoded comparison
        // value; otherwise "" is returned.
        return if (StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0)) != id && id != null) id else ""
    }

    fun getVersionName(context: Application): String {
        val packageName = context.getPackageName()
        return try {
            context.getPackageManager().getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getVersionCode(context: Application): Long {
        val packageName = context.getPackageName()
        try {
            val info = context.getPackageManager().getPackageInfo(packageName, 0)
            // Android P and later expose the full long version code; older releases only have the
            // int field, widened here.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // -1 reports that the package lookup failed.
            return -1
        }
    }
}
