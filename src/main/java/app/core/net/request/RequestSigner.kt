package app.core.net.request

import a6.e_2
import a8.l_2
import app.base.AppHolder
import app.common.data.local.prefs.`val`.PrefsHelper
import app.common.security.crypto.sign.Signer
import outside.trigger.core.StringDecoder
import app.common.util.log.Logger
import b8.f0_2
import b8.i
import app.types.a_2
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
        val key = Signer.createKey(DeviceInfo.appId, DeviceInfo.appKey)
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
        mediaIds: Array<l_2<String, String>> = arrayOf()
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
        )] = DeviceInfo.appId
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
        mediaIds: Array<l_2<String, String>>
    ): String {
        val mediaIdPairs = i.z(mediaIds)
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
            DeviceInfo.androidId
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.orCreateDeviceId
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.imei
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.mac ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.userAgent
        val idfa = PrefsHelper.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            (if (idfa.isNullOrEmpty()) DeviceInfo.getAdvertisingId(AppHolder.context) else idfa) ?: ""
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.abi
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.density.toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.model
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.brand
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.systemVersionName
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.systemVersionCode.toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.versionName
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.versionCode.toString()
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.networkType
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.screen
        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
            DeviceInfo.localLanguage
        val utmJson = PrefsHelper.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
        val utmInfo: UtmInfo? = e_2().j(utmJson, object : a_2<UtmInfo>() {}.e())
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
                    if (pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                        || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) || pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    ) {
                        params[pair.d()] = pair.e()
                    } else if (pair.d() == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
                        params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = pair.e()
                    } else {
                        nondefaultReqParams[pair.d()] = pair.e()
                    }
                }
            }
            if (nondefaultReqParams.isNotEmpty()) {
                params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
                    e_2().r(nondefaultReqParams) ?: ""
            }
            Logger.log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "" + params)
            if (null != businessParams && businessParams.isNotEmpty()) {
                params.putAll(businessParams)
            }
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] =
                Signer.sign(f0_2.m(params), DeviceInfo.appKey) ?: ""
            val json = e_2().r(params)
            val sign = Signer.encrypt(secretKey, json)
            return sign
        } catch (e: ConcurrentModificationException) {
            Logger.log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "$params ${e.message}")
        }
        return ""
    }
}
