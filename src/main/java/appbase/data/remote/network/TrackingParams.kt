/*
 * Builds request parameters for signed network calls. It gathers device identity and hardware
 * details, install-referrer UTM data from KeyValueStore, and caller-supplied pairs into one string
 * map, adds a signature from SignUtils.buildSign using the app key, serializes the map to JSON and
 * encrypts it with the key from cipherKey. buildParams goes through buildPayload, which uses only
 * local maps. buildTimedParams goes through buildStaticPayload, which clears and refills the
 * object's shared public fields, so it depends on buildTimedParams holding the object lock. Both
 * wrap the encrypted string in an outer map with the app id and the timestamp.
 */
package appbase.data.remote.network

import com.google.gson.Gson

import turbo.aka.megatron.R

import devicekit.support.storage.model.KeyValueStore
import app.data.css.bean.ReferrerBean
import app.sdk.ads.core.common.util.Logger
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils

import java.util.ConcurrentModificationException
import java.util.HashMap

import app.core.css.device.DeviceInfo

import core.app.App

import outside.trigger.core.StringDecoder

object TrackingParams {

    @JvmField
    var extraParams: MutableList<Pair<String, String>> = mutableListOf()

    /**
     * Holds the unrecognized caller pairs from the last buildStaticPayload run, then gets folded
     * into one JSON entry; it keeps that content until the next run clears it.
     */
    @JvmField
    var tempParams: MutableMap<String, String> = HashMap()

    /**
     * The map that buildStaticPayload signs and encrypts. It stays filled after the call, so a
     * reader sees the last payload's plaintext fields until the next run clears them.
     */
    @JvmField
    var params: MutableMap<String, String> = HashMap()

    /**
     * Returns the simple class name written twice, for example "TrackingParams" becomes
     * "TrackingParamsTrackingParams"; an empty name is returned unchanged instead of doubled.
     */
    fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Runs an empty 94-step loop and computes repeatedClassName without using the result, so
     * calling it reads and changes no state of this object.
     */
    fun warmUp() {
        for (i in 0 until 94) {
        }
        repeatedClassName()
    }

    /**
     * Collects device, UTM and extra fields, signs them and returns the encrypted JSON payload.
     */
    fun buildPayload(extras: Map<String, String>?, ts: Long, extraPairs: Array<Pair<String, String>>): String {
        // Copies the pairs into a local list that shadows the shared field, so this method never
        // touches shared state and needs no lock.
        val extraParams = extraPairs.toMutableList()

        val customParams = HashMap<String, String>()
        val params = HashMap<String, String>()
        // KeyValueStore is given "" as the default, and the elvis also maps a null return to "",
        // so the entry always holds a string.
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ts.toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.persistentUuid
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.androidId
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.randomSessionId
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.imei
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.macAddress ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.ua
        // The second value is only sent when the first stored value is non-empty
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            if ((KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: "").isNotEmpty()) {
                KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: ""
            } else {
                ""
            }
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.abi
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.density.toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.model
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.brand
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.systemVersionName
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.systemVersionCode.toString()
        // Uses the application context's package name first, then AppUtils' app info, then "" if
        // both are null.
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            App.appContext.packageName ?: AppUtils.getAppInfo()?.packageName ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.versionName
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.versionCode.toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.networkType
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.screen
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.localCountry
        // A missing referrer bean gives null here, and each UTM entry below then falls back to ""
        // rather than being left out.
        val utmInfo = KeyValueStore.getParcelable(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ReferrerBean::class.java)
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_app ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_c_source ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_adgroup_id ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_campaign_id ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_account_id ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_v ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_data ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_nonce ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_source ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_campaign ?: ""
        try {
            if (extraParams.isNotEmpty()) {
                for (next in extraParams) {
                    when (next.first) {
                        // A pair whose key is in this list overwrites any entry the fixed block
                        // above already wrote under that key. If the same key comes twice, the
                        // later pair wins because each one is a plain map assignment.
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) -> params[next.first] = next.second
                        // This key is stored under a different name
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) ->
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = next.second
                        else -> customParams[next.first] = next.second
                    }
                }
            }
            // All unrecognized pairs are folded into one entry whose value is their JSON object,
            // for example ("a","1") and ("b","2") become {"a":"1","b":"2"}. When there are none,
            // the key is left out rather than set to "".
            if (customParams.isNotEmpty()) {
                params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = Gson().toJson(customParams) ?: ""
            }
            // Logged before extras are merged and before the signature is added, so the log never
            // shows those entries.
            Logger.logD(ApiConfig.baseUrl, StringUtils.getString(R.string.log_request_params) + params)
            // Extras are merged after everything else except the signature, so they replace any
            // same-named entry, including device fields and the custom JSON entry. A null or empty
            // map is skipped.
            if (extras?.isNotEmpty() == true) {
                params.putAll(extras)
            }
            // The signature is computed over a read-only copy of the finished map and then stored
            // in it. The signature value is therefore not part of its own input, unless an earlier
            // step already wrote that same key.
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
                SignUtils.buildSign(params.toMap(), app.sdk.device.info.DeviceInfo.getAppKey()) ?: ""
            // The whole map, signature included, is serialized and then encrypted with the key
            // derived from the app id and app key.
            val json = Gson().toJson(params)
            return SignUtils.encrypt(cipherKey(), json)
        } catch (e: ConcurrentModificationException) {
            Logger.logD(ApiConfig.baseUrl, params.toString() + " " + e.message)
            return ""
        }
    }

    /**
     * Combines the app id and app key through SignUtils.deriveIv. Both payload builders encrypt
     * with this value, so changing it affects every request built here.
     */
    fun cipherKey(): String {
        return SignUtils.deriveIv(app.sdk.device.info.DeviceInfo.getAppId(), app.sdk.device.info.DeviceInfo.getAppKey())
    }

    /**
     * The object lock serializes callers, because buildStaticPayload clears and refills the shared
     * fields and two concurrent runs would mix their entries. Direct calls to buildStaticPayload
     * or direct field access do not take this lock.
     */
    @Synchronized
    fun buildTimedParams(extraPairs: Array<Pair<String, String>> = arrayOf()): HashMap<String, String> {
        // The time is read once, so the timestamp inside the encrypted payload and the outer
        // timestamp entry always match.
        val now = System.currentTimeMillis()
        val params = HashMap<String, String>()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = app.sdk.device.info.DeviceInfo.getAppId()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = TrackingParams.buildStaticPayload(now, extraPairs)
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = now.toString()
        return params
    }

    /**
     * Works like buildPayload but writes into the shared fields. It stores the referrer bean as
     * one string instead of separate UTM entries, sends no country, routes fewer known keys and
     * takes no extras map. Callers should go through buildTimedParams so that the object lock
     * guards the shared state.
     */
    fun buildStaticPayload(timestamp: Long, extraPairs: Array<Pair<String, String>>): String {
        // Clearing empties the old list object before the field is pointed at a new list, so any
        // outside holder of the previous list also sees it emptied.
        extraParams.clear()
        TrackingParams.params.clear()
        tempParams.clear()
        extraParams = extraPairs.toMutableList()
        val utmInfo = KeyValueStore.getParcelable(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), ReferrerBean::class.java)
        // The whole referrer bean goes into a single entry as its toString text, rather than one
        // entry per UTM field.
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo.toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = timestamp.toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.persistentUuid
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.androidId
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.randomSessionId
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.imei
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.macAddress ?: ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.ua
        // The second value is only sent when the first stored value is non-empty
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            if ((KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: "").isNotEmpty()) {
                KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: ""
            } else {
                ""
            }
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.abi
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.density.toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.model
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.brand
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.systemVersionName
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.systemVersionCode.toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            App.appContext.packageName ?: AppUtils.getAppInfo()?.packageName ?: ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.versionName
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.versionCode.toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.networkType
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.screen
        // Any failure is swallowed and yields an empty payload
        runCatching {
            if (extraParams.isNotEmpty()) {
                for (next in extraParams) {
                    when (next.first) {
                        // Thirteen keys are copied straight into the shared map and may overwrite
                        // the fixed entries above; one key is renamed; all others go to
                        // tempParams.
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) -> TrackingParams.params[next.first] = next.second
                        // This key is stored under a different name
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) ->
                            TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = next.second
                        else -> tempParams[next.first] = next.second
                    }
                }
            }
            // As in buildPayload, leftover pairs become a single JSON entry, added only when there
            // is at least one; here GsonUtils serializes them.
            if (tempParams.isNotEmpty()) {
                TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = GsonUtils.toJson(tempParams) ?: ""
            }

            Logger.logD(ApiConfig.baseUrl, StringUtils.getString(R.string.log_request_params) + TrackingParams.params)

            // The signature is computed over the live shared map rather than a copy, so it covers
            // exactly the entries written above and is then added to the same map.
            TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
                SignUtils.buildSign(TrackingParams.params, app.sdk.device.info.DeviceInfo.getAppKey()) ?: ""
            val json = GsonUtils.toJson(TrackingParams.params)
            // runCatching is inline, so this return leaves the whole method with the encrypted
            // payload.
            return SignUtils.encryptSafe(cipherKey(), json)
        }
        // Reached only when the block threw. The shared maps then keep whatever was written before
        // the failure until the next call clears them.
        return ""
    }

    /**
     * Needs no lock, because buildPayload builds everything in local maps. The timestamp comes
     * from the caller and is used both inside the payload and as the outer entry.
     */
    fun buildParams(timestamp: Long, extras: Map<String, String>? = null, extraPairs: Array<Pair<String, String>> = arrayOf()): HashMap<String, String> {
        val data = buildPayload(extras, timestamp, extraPairs)
        val now = timestamp.toString()
        val params = HashMap<String, String>()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = app.sdk.device.info.DeviceInfo.getAppId()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = data
        // The outer map always has these three entries. If buildPayload returned "" after a
        // ConcurrentModificationException, the data entry is simply empty.
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = now
        return params
    }

    /**
     * Runs an empty 57-step loop and returns; it reads and writes no state.
     */
    fun idle() {
        for (i in 0 until 57) {
        }
    }

}
