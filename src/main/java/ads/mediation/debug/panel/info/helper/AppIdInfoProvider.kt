/*
 * Builds text for a debug panel from the app's manifest meta-data and from strings produced by
 * StringCodec.decodeString. describeAppIds reads two meta-data entries whose keys come from the
 * decoder and formats them as labelled lines. It returns an empty string on any exception. The
 * other two methods return decoder output for fixed byte inputs and do not catch errors.
 */
package ads.mediation.debug.panel.info.helper

import android.content.Context
import android.content.pm.PackageManager
import outside.trigger.core.StringDecoder as StringCodec

/**
 * Holds only the Context, which supplies the package manager and the package name.
 */
class AppIdInfoProvider(@JvmField val context: Context) {

    fun describeAppIds(): String {
        return try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares none, so the getString call then throws
            // and the catch below turns that into an empty result.
            val bundle = ai.metaData
            // meta-data keys are decoded at runtime
            val admobAppId = bundle.getString(StringCodec.decodeString(byteArrayOf(), byteArrayOf()))
            val tradplusAppId = bundle.getString(StringCodec.decodeString(byteArrayOf(), byteArrayOf()))
            "【Admob-AppId】= $admobAppId\n【TradPlus-AppId】= $tradplusAppId"
        } catch (e: Exception) {
            // Any failure, including a package entry that cannot be found, is logged and reported
            // as an empty string instead of being thrown.
            e.printStackTrace()
            ""
        }
    }

    fun getEmptyValue(): String {
        val adId = byteArrayOf()
        val key = byteArrayOf(0)
        // Nothing here catches decoder errors, so they reach the caller.
        return StringCodec.decodeString(adId, key)
    }

    fun decodeBlob(): String {
        val adId = byteArrayOf(-114, -26, -5, 46, 42, 42, 37, 47, 57, 24, 31, 2, 6, 25, 5, -123, -21, -2, 83, 71, 9, 12, 75, 10, 31, 30, 74, 26, 24, 4, 70, 87, 88, 80, 91, 85, 85, 82, 90, 87, 87, 88, 94, 94, 83, 95, 95, 72, 88, 94, 83, 82, 94, 88, 87, 90, 88, 81, 97, -116, -18, -9, 43, 41, 43, 36, 45, 49, 20, 26, 1, 7, 24, 7, 49, 14, 4, 25, -123, -21, -2, 83, 71, 9, 12, 75, 10, 31, 30, 74, 26, 24, 4, 70, 87, 88, 80, 91, 85, 85, 82, 90, 87, 87, 88, 94, 94, 83, 95, 95, 72, 94, 94, 85, 92, 89, 91, 94, 83, 90, 81, 97, -116, -18, -9, 43, 41, 43, 36, 45, 49, 6, 12, 25, 3, 25, 48, 29, 4, 11, 3, 57, 2, 1, 26, -124, -22, -4, 91, 75, 12, 15, 74, 11, 29, 22, 70, 31, 27, 5, 71, 85, 80, 92, 94, 86, 84, 83, 88, 95, 91, 93, 93, 95, 82, 93, 87, 68, 90, 87, 94, 89, 88, 84, 89, 91, 92, 82, 96, -114, -26, -5, 46, 42, 42, 37, 47, 57, 10, 9, 26, 2, 24, 50, 5, 7, 6, 13, 12, 53, 4, 8, 31, -116, -18, -10, 87, 77, 5, 10, 66, 15, 23, 26, 64, 22, 30, 13, 67, 95, 92, 90, 87, 83, 92, 87, 82, 83, 93, 84, 88, 87, 86, 87, 91, 66, 82, 88, 94, 94, 82, 89, 88, 95, 92, 86, 100, -124, -22, -3, 39, 47, 34, 33, 37, 53, 11, 19, 5, 12, 26, 14, 5, 3, 57, 2, 1, 26, -124, -22, -4, 91, 75, 12, 15, 74, 11, 29, 22, 70, 31, 27, 5, 71, 85, 80, 92, 94, 86, 84, 83, 88, 95, 91, 93, 93, 95, 82, 93, 87, 68, 92, 90, 84, 88, 88, 80, 83, 90, 89, 85, 96, -114, -26, -5, 46, 42, 42, 37, 47, 57, 25, 10, 29, 18, 6, 25, 57, 27, 14, 9, 2, 53, 3, 7, 31, -116, -18, -10, 87, 77, 5, 10, 66, 15, 23, 26, 64, 22, 30, 13, 67, 95, 92, 90, 87, 83, 92, 87, 82, 83, 93, 84, 88, 87, 86, 87, 91, 66, 85, 83, 90, 90, 83, 94, 89, 84, 95, 93, 100, -124, -22, -3, 39, 47, 34, 33, 37, 53, 5, 9, 6, 10, 49, 5, 11, 3, 8, 14, 29, -115, -25, -5, 80, 70, 8, 14, 67, 6, 26, 29, 75, 27, 26, 12, 74, 82, 91, 81, 90, 87, 93, 94, 95, 84, 86, 89, 92, 86, 95, 90, 92, 73, 95, 89, 89, 81, 95, 90, 87, 88, 93, 86, 109, -119, -19, -10, 42, 43, 35, 40, 40, 50, 0, 30, 1, 13, 19, 3, 2, 8, 52, 13, 15, 9, 4, 8, 20, -120, -17, -1, 90, 74, 14, 7, 70, 14, 30, 23, 71, 29, 19, 9, 66, 86, 81, 93, 92, 94, 88, 86, 91, 94, 90, 95, 85, 83, 87, 94, 86, 69, 84, 80, 93, 93, 87, 84, 95, 93, 86, 95)
        val key = byteArrayOf(0)
        // Returns the decoder's output for the fixed array, using the same one-byte key as
        // getEmptyValue, and passes the result on without checks.
        return StringCodec.decodeString(adId, key)
    }
}
