package attribution.install.tipi.sdk.referrer

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

import com.google.gson.Gson

import logging.console.output.debug.Logger

import storage.local.prefs.data.helper.`val`.PrefsHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import strings.codec.runtime.StringCodec

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Collections
import java.util.HashMap

class InstallReferrerHelper {
    var context: Context? = null

    /**
     * 解码
     */
    private fun decodeUrl(string: String?): String? {
        if (string == null || string.isBlank()) {
            return ""
        }
        var str: String? = ""
        try {
            str = URLDecoder.decode(string, StringCodec.decode(byteArrayOf(56, 50, 45, 66, 86), byteArrayOf(0)))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return str
    }

    fun initInstallReferrer(context: Context) {
        this.context = context
        val installReferrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
        installReferrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerResponse.OK -> {
                        try {
                            val response: ReferrerDetails? = installReferrerClient.installReferrer
                            val referrerUrl = identity(response?.installReferrer)
                            this@InstallReferrerHelper.log("referrerUrl = $referrerUrl")
                            reportReferrer(referrerUrl, false)
                            //保存原始归因
                            if (PrefsHelper.get(StringCodec.decode(byteArrayOf(), byteArrayOf()), "").isBlank()) {
                                PrefsHelper.put(StringCodec.decode(byteArrayOf(), byteArrayOf()), referrerUrl)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            reportReferrer("", false)
                        }
                        CoroutineScope(Dispatchers.Main).launch {
                            kotlin.runCatching {
                                installReferrerClient.endConnection()
                            }
                        }
                    }
                    InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        reportReferrer("", true)
                        this@InstallReferrerHelper.log(StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    }
                    InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        reportReferrer("", true)
                        this@InstallReferrerHelper.log(StringCodec.decode(byteArrayOf(), byteArrayOf()))
                    }
                    else -> {}
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                this@InstallReferrerHelper.log(StringCodec.decode(byteArrayOf(), byteArrayOf()))

            }
        })
    }

    /**
     * 上报归因信息
     */
    private fun reportReferrer(referralUrl: String?, isServiceUnAvailable: Boolean) {
        if (reportCountAllowed()) {
            return
        }
        if (isServiceUnAvailable) {
            EventReporter.logPairsEvent(
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        if (referralUrl == null || referralUrl.isBlank()) {
            EventReporter.logPairsEvent(
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
        } else if (referralUrl.startsWith(StringCodec.decode(byteArrayOf(), byteArrayOf()))) {
            EventReporter.logPairsEvent(
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            val decodedReferrer = ReferrerDecoder.decode(referralUrl)
            if (decodedReferrer == null || decodedReferrer.isBlank()) {
                EventReporter.logPairsEvent(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                )
                return
            }
            val params = parseQuery(decodedReferrer)
            if (params == null || params.isEmpty()) {
                EventReporter.logPairsEvent(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                val source =
                    if (params.containsKey(StringCodec.decode(byteArrayOf(), byteArrayOf()))) params.getValue(
                        StringCodec.decode(byteArrayOf(), byteArrayOf())
                    ) else ""
                val campaign =
                    if (params.containsKey(StringCodec.decode(byteArrayOf(), byteArrayOf()))) params.getValue(
                        StringCodec.decode(byteArrayOf(), byteArrayOf())
                    ) else ""
                val content =
                    if (params.containsKey(StringCodec.decode(byteArrayOf(), byteArrayOf()))) params.getValue(
                        StringCodec.decode(byteArrayOf(), byteArrayOf())
                    ) else ""
                if (source == StringCodec.decode(byteArrayOf(), byteArrayOf())) {
                    EventReporter.logPairsEvent(
                        StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                        StringCodec.decode(byteArrayOf(), byteArrayOf()) to campaign,
                        StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                        StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    var jsonString = decodeUrl(content)
                    if (jsonString == null || jsonString.isBlank()) {
                        EventReporter.logPairsEvent(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to campaign,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }
                    val adInfoBean = try {
                        Gson().fromJson(jsonString, ReferrerPayload::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (adInfoBean == null) {
                        EventReporter.logPairsEvent(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to campaign,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }
                    val app = adInfoBean.app
                    val data = adInfoBean.source!!.data
                    val nonce = adInfoBean.source!!.nonce
                    if (data.isNotEmpty() && nonce.isNotEmpty()) {
                        val rawDataString: ByteArray = try {
                            CryptoUtils.decrypt(
                                "".decodeBase64(),
                                data.decodeBase64(),
                                nonce.decodeBase64()
                            )
                        } catch (e: Exception) {
                            EventReporter.logPairsEvent(
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to app,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf()),
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to data,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to nonce
                            )
                            return
                        }
                        if (rawDataString.isEmpty()) {
                            EventReporter.logPairsEvent(
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to campaign,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to app,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                            )
                            return
                        }
                        jsonString = String(rawDataString, Charsets.UTF_8)
                        if (jsonString.isEmpty()) {
                            EventReporter.logPairsEvent(
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to campaign,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to app,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                            )
                            return
                        }
                        val respBody = try {
                            Gson().fromJson(jsonString, AdInfo::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (respBody != null && respBody.ad_id.isNotEmpty()) {
                            val installReferrer: String =
                                StringCodec.decode(byteArrayOf(), byteArrayOf())
                            EventReporter.logPairsEvent(
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to campaign,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to app,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to installReferrer,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to respBody.adgroup_id,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to respBody.campaign_id,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to respBody.account_id,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                            )
                        } else {
                            EventReporter.logPairsEvent(
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to campaign,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to app,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                                StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    } else {
                        EventReporter.logPairsEvent(
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to campaign,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to app,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to source,
                            StringCodec.decode(byteArrayOf(), byteArrayOf()) to StringCodec.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }
        }
    }

    private fun reportCountAllowed(): Boolean {
        val timesKey =
            StringCodec.decode(
                byteArrayOf(29, 19, 24, 7, 49, 21, 15, 11, 3, 25, 10, 28, 56, 9, 2, 19, 5, 27, 49),
                byteArrayOf(0)
            )
        val reportTimesCount =
            PrefsHelper.get(timesKey, 0) as Int
        if (reportTimesCount >= 10) {
            log("$reportTimesCount次，不再上报...")
            return true
        } else {
            PrefsHelper.put(
                StringCodec.decode(
                    byteArrayOf(29, 19, 24, 7, 49, 21, 15, 11, 3, 25, 10, 28, 56, 9, 2, 19, 5, 27, 49),
                    byteArrayOf()
                ),
                reportTimesCount + 1
            )
        }
        return false

    }

    private fun parseQuery(content: String?): Map<String, String>? {
        if (content == null || content.isBlank()) {
            return Collections.emptyMap()
        }
        return try {
            val queryArray = content.split(StringCodec.decode(byteArrayOf(75), byteArrayOf()))
            val queryMap: MutableMap<String, String> = HashMap()
            if (queryArray.isNotEmpty()) {
                for (item in queryArray) {
                    if (item.isEmpty()) {
                        continue
                    }
                    val pairs = item.split(StringCodec.decode(byteArrayOf(80), byteArrayOf(0)))
                    if (pairs.isNotEmpty() && pairs.size == 2) {
                        queryMap[pairs[0]] = pairs[1]
                    }
                }
            }
            queryMap
        } catch (e: Exception) {
            e.printStackTrace()
            Collections.emptyMap<String, String>()
        }
    }

    private fun log(message: String) {
        Logger.log(StringCodec.decode(byteArrayOf(), byteArrayOf()), message)
    }

    private fun identity(referrer: String?): String? {
        return referrer
    }

}
