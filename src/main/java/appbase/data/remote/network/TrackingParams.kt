package appbase.data.remote.network

import a6.e_2

import b8.f0_2

import resourcekit.base.strings.res.R
import resourcekit.base.strings.res.ResourceHelper

import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.d_2

import java.util.ConcurrentModificationException
import java.util.HashMap

import devicekit.support.storage.model.DeviceInfo
import devicekit.support.storage.model.KeyValueStore
import devicekit.support.storage.model.UtmParams

import appkit.runtime.core.AppCore

import outside.trigger.core.StringDecoder

import z.f_2

object TrackingParams {

    @JvmField
    var extraParams: MutableList<Pair<String, String>> = mutableListOf()

    @JvmField
    var tempParams: MutableMap<String, String> = HashMap()

    @JvmField
    var params: MutableMap<String, String> = HashMap()

    fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun warmUp() {
        for (i in 0 until 94) {
        }
        repeatedClassName()
    }

    /**
     * Collects device, UTM and extra fields, signs them and returns the encrypted JSON payload.
     */
    fun buildPayload(extras: Map<String, String>?, ts: Long, xl: Array<Pair<String, String>>): String {
        val extraParams = xl.toMutableList()

        val customParams = HashMap<String, String>()
        val params = HashMap<String, String>()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ts.toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getPersistentUUID()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAndroidID()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getRandomSessionId()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getIMEI()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getMacAddress() ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getUserAgent()
        // The second value is only sent when the first stored value is non-empty
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            if ((KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: "").isNotEmpty()) {
                KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: ""
            } else {
                ""
            }
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAbi()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getDensity().toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getModel()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getBrand()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemVersionName()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemVersionCode().toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            AppCore.getApplication()?.packageName ?: a_2.a()?.b() ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getVersionName()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getVersionCode().toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getPlatformInfo()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getScreen()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getCountry()
        val utmInfo = KeyValueStore.getParcelable(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), UtmParams::class.java)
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
            if (customParams.isNotEmpty()) {
                params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = e_2().r(customParams) ?: ""
            }
            d_2.k(ApiConfig.getBaseUrl(), ResourceHelper.getString(R.string.log_request_params) + params)
            if (extras?.isNotEmpty() == true) {
                params.putAll(extras)
            }
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
                RequestSigner.sign(f0_2.m(params), AppCore.appSecret)
            val json = e_2().r(params)
            return SignUtils.encryptAes(buildSignature(), json)
        } catch (e: ConcurrentModificationException) {
            d_2.k(ApiConfig.getBaseUrl(), params.toString() + " " + e.message)
            return ""
        }
    }

    fun buildSignature(): String {
        return RequestSigner.deriveKey(AppCore.appId, AppCore.appSecret)
    }

    @Synchronized
    fun buildTimedParams(xl: Array<Pair<String, String>> = arrayOf()): HashMap<String, String> {
        val now = System.currentTimeMillis()
        val params = HashMap<String, String>()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = AppCore.appId
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = TrackingParams.buildStaticPayload(now, xl)
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = now.toString()
        return params
    }

    fun buildStaticPayload(timestamp: Long, xl: Array<Pair<String, String>>): String {
        extraParams.clear()
        TrackingParams.params.clear()
        tempParams.clear()
        extraParams = xl.toMutableList()
        val utmInfo = KeyValueStore.getParcelable(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), UtmParams::class.java)
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = utmInfo.toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = timestamp.toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getPersistentUUID()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAndroidID()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getRandomSessionId()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getIMEI()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getMacAddress() ?: ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getUserAgent()
        // The second value is only sent when the first stored value is non-empty
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            if ((KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: "").isNotEmpty()) {
                KeyValueStore.getString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "") ?: ""
            } else {
                ""
            }
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAbi()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getDensity().toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getModel()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getBrand()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemVersionName()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemVersionCode().toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            AppCore.getApplication()?.packageName ?: a_2.a()?.b() ?: ""
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getVersionName()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getVersionCode().toString()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getPlatformInfo()
        TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getScreen()
        // Any failure is swallowed and yields an empty payload
        runCatching {
            if (extraParams.isNotEmpty()) {
                for (next in extraParams) {
                    when (next.first) {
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
            if (tempParams.isNotEmpty()) {
                TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = f_2.e(tempParams) ?: ""
            }

            d_2.k(ApiConfig.getBaseUrl(), ResourceHelper.getString(R.string.log_request_params) + TrackingParams.params)

            TrackingParams.params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
                RequestSigner.sign(TrackingParams.params, AppCore.appSecret)
            val json = f_2.e(TrackingParams.params)
            return SignUtils.encryptAesSafe(buildSignature(), json)
        }
        return ""
    }

    fun buildParams(timestamp: Long, extras: Map<String, String>? = null, xl: Array<Pair<String, String>> = arrayOf()): HashMap<String, String> {
        val data = buildPayload(extras, timestamp, xl)
        val now = timestamp.toString()
        val params = HashMap<String, String>()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = AppCore.appId
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = data
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = now
        return params
    }

    fun idle() {
        for (i in 0 until 57) {
        }
    }

}
