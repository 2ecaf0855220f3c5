package app.core.net.request

import app.client.ui.views.callbacks.`val`.PrefsHelper
import app.sdk.device.info.DeviceInfo
import appbase.data.remote.network.SignUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.app.App
import normerex.qaqofksp.ewbgma.ognagn.PushReferrerBean
import outside.trigger.core.StringDecoder
import app.sdk.ads.core.common.util.Logger
import java.util.ConcurrentModificationException

internal object RequestSigner {
    private fun simpleNameTwice(): String {
        val simpleName = RequestSigner::class.java.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    // Filler loops without any effect.
    fun spinBrief() { simpleNameTwice(); repeat(11) { } }
    fun spinMedium() { spinBrief(); repeat(74) { } }
    fun spinShort() { repeat(54) { } }
    fun spinLong() { repeat(80) { } }

    val secretKey: String get() {
        val key = SignUtils.deriveIv(DeviceInfo.getAppId(), DeviceInfo.getAppKey())
        simpleNameTwice()
        spinShort()
        spinBrief()
        simpleNameTwice()
        spinBrief()
        spinLong()
        spinMedium()
        spinShort()
        spinBrief()
        spinLong()
        return key
    }

    fun buildParams(
        timestamp: Long,
        businessParams: Map<String, String>? = null,
        mediaIds: Array<Pair<String, String>> = arrayOf()
    ): HashMap<String, String> {
        spinLong()
        spinMedium()
        spinShort()
        spinLong()
        spinBrief()
        spinMedium()
        spinBrief()
        spinBrief()
        spinShort()
        val stdParams = HashMap<String, String>()
        spinBrief()
        spinShort()
        spinMedium()
        simpleNameTwice()
        spinShort()
        simpleNameTwice()
        simpleNameTwice()
        spinShort()
        spinMedium()
        stdParams[StringDecoder.decodeString(
            byteArrayOf(0x0c, 0x16, 0x1b, 0x30, 0x07, 0x03),
            byteArrayOf(0x00)
        )] = DeviceInfo.getAppId()
        spinShort()
        spinBrief()
        simpleNameTwice()
        stdParams[StringDecoder.decodeString(
            byteArrayOf(0x08, 0x08, 0x08, 0x1d, 0x17, 0x17, 0x1e),
            byteArrayOf()
        )] = sign(businessParams, timestamp, mediaIds)
        spinShort()
        simpleNameTwice()
        stdParams[StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0x00))] = timestamp.toString()
        return stdParams
    }

    // Collects device, attribution and extra parameters, signs them and returns the encrypted payload.
    fun sign(
        businessParams: Map<String, String>?,
        timestamp: Long,
        mediaIds: Array<Pair<String, String>>
    ): String {
        val mediaIdPairs = mediaIds.toList()
        var nondefaultReqParams = HashMap<String, String>()
        var params = HashMap<String, String>()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            PrefsHelper.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            timestamp.toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.uniqueId
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getAndroidId()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.orCreateDeviceId
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getImei()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getMac() ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getUserAgent()
        val idfa = PrefsHelper.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            (if (idfa.isNullOrEmpty()) DeviceInfo.getAdvertisingId(App.appContext) else idfa) ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getAbi()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getDensity().toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getModel()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getBrand()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getSystemVersionName()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getSystemVersionCode().toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getVersionName()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getVersionCode().toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getNetworkType()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getScreen()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.getLocalLanguage()
        val utmJson = PrefsHelper.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
        val utmInfo: PushReferrerBean? = Gson().fromJson(utmJson, object : TypeToken<PushReferrerBean>() {}.type)
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmCampaignTail ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmCSource ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmAdgroupId ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmCampaignId ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmAccountId ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmAccountExtra ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmAccountSuffix ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmNonce ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmSource ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            utmInfo?.utmCampaign ?: ""
        try {
            if (mediaIdPairs.isNotEmpty()) {
                // Known keys go straight into the params, one key is renamed, the rest are bundled as JSON.
                for (pair in mediaIdPairs) {
                    if (pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                        || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    ) {
                        params[pair.first] = pair.second
                    } else if (pair.first == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
                        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = pair.second
                    } else {
                        nondefaultReqParams[pair.first] = pair.second
                    }
                }
            }
            if (nondefaultReqParams.isNotEmpty()) {
                params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
                    Gson().toJson(nondefaultReqParams) ?: ""
            }
            Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "" + params)
            if (null != businessParams && businessParams.isNotEmpty()) {
                params.putAll(businessParams)
            }
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
                SignUtils.buildSign(params.toMap(), DeviceInfo.getAppKey()) ?: ""
            val json = Gson().toJson(params)
            return SignUtils.encrypt(secretKey, json)
        } catch (e: ConcurrentModificationException) {
            Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "$params ${e.message}")
        }
        return ""
    }
}
