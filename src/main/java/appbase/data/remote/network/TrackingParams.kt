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

import stringguard.codec.runtime.StringDecoder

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
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            KeyValueStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ts.toString()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getPersistentUUID()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAndroidID()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getRandomSessionId()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getIMEI()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getMacAddress() ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getUserAgent()
        // The second value is only sent when the first stored value is non-empty
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            if ((KeyValueStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: "").isNotEmpty()) {
                KeyValueStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
            } else {
                ""
            }
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAbi()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getDensity().toString()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getModel()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getBrand()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemVersionName()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemVersionCode().toString()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            AppCore.getApplication()?.packageName ?: a_2.a()?.b() ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getVersionName()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getVersionCode().toString()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getPlatformInfo()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getScreen()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getCountry()
        val utmInfo = KeyValueStore.getParcelable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UtmParams::class.java)
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_app ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_c_source ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_adgroup_id ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_campaign_id ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_account_id ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_v ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_data ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_nonce ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_source ?: ""
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo?.utm_campaign ?: ""
        try {
            if (extraParams.isNotEmpty()) {
                for (next in extraParams) {
                    when (next.first) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> params[next.first] = next.second
                        // This key is stored under a different name
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = next.second
                        else -> customParams[next.first] = next.second
                    }
                }
            }
            if (customParams.isNotEmpty()) {
                params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = e_2().r(customParams) ?: ""
            }
            d_2.k(ApiConfig.getBaseUrl(), ResourceHelper.getString(R.string.log_request_params) + params)
            if (extras?.isNotEmpty() == true) {
                params.putAll(extras)
            }
            params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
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
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AppCore.appId
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = TrackingParams.buildStaticPayload(now, xl)
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = now.toString()
        return params
    }

    fun buildStaticPayload(timestamp: Long, xl: Array<Pair<String, String>>): String {
        extraParams.clear()
        TrackingParams.params.clear()
        tempParams.clear()
        extraParams = xl.toMutableList()
        val utmInfo = KeyValueStore.getParcelable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), UtmParams::class.java)
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = utmInfo.toString()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = timestamp.toString()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getPersistentUUID()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAndroidID()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getRandomSessionId()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getIMEI()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ""
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getMacAddress() ?: ""
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getUserAgent()
        // The second value is only sent when the first stored value is non-empty
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            if ((KeyValueStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: "").isNotEmpty()) {
                KeyValueStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""
            } else {
                ""
            }
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAbi()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getDensity().toString()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getModel()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getBrand()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemVersionName()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getSystemVersionCode().toString()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            AppCore.getApplication()?.packageName ?: a_2.a()?.b() ?: ""
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getVersionName()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getVersionCode().toString()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getPlatformInfo()
        TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.getScreen()
        // Any failure is swallowed and yields an empty payload
        runCatching {
            if (extraParams.isNotEmpty()) {
                for (next in extraParams) {
                    when (next.first) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> TrackingParams.params[next.first] = next.second
                        // This key is stored under a different name
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                            TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = next.second
                        else -> tempParams[next.first] = next.second
                    }
                }
            }
            if (tempParams.isNotEmpty()) {
                TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = f_2.e(tempParams) ?: ""
            }

            d_2.k(ApiConfig.getBaseUrl(), ResourceHelper.getString(R.string.log_request_params) + TrackingParams.params)

            TrackingParams.params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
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
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AppCore.appId
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = data
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = now
        return params
    }

    fun idle() {
        for (i in 0 until 57) {
        }
    }

}
