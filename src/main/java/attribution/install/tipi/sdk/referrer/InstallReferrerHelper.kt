/*
 * Reads the install referrer string from the Play install referrer service and turns it into a
 * single analytics event through EventLogger. initInstallReferrer opens the connection, and its
 * callback passes the raw referrer to reportReferrer. On success it also stores the first
 * non-blank value in PrefsHelper and closes the connection on the main dispatcher. reportReferrer
 * runs the input through a chain of checks: a persisted report counter, a blank test, a prefix
 * match, URL decoding, splitting into key/value pairs, and optionally JSON parsing and decryption
 * of one parameter. Each branch logs one event whose fields show how far the referrer got.
 */
package attribution.install.tipi.sdk.referrer

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

import com.google.gson.Gson

import app.client.ui.views.callbacks.`val`.PrefsHelper
import app.core.tipi.analytics.events.EventLogger
import app.sdk.ads.core.common.util.Logger
import ixlator.ztjie.tipi.zffzslcy.jjczhgvf.UtmContent
import ixlator.ztjie.tipi.zffzslcy.jjczhgvf.UtmData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okio.ByteString.Companion.decodeBase64
import outside.trigger.core.StringDecoder

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Collections
import java.util.HashMap

class InstallReferrerHelper {
    /**
     * Holds the Context given to the latest initInstallReferrer call and stays null until that
     * call.
     */
    var context: Context? = null

    /**
     * 解码
     */
    private fun decodeUrl(string: String?): String? {
        // Null and blank input both return an empty string rather than null, so callers'
        // null-or-blank checks treat them alike.
        if (string == null || string.isBlank()) {
            return ""
        }
        // Starts as an empty string, so if the charset is rejected the method returns "" instead
        // of null.
        var str: String? = ""
        try {
            // Percent-escapes and '+' are decoded, so "a%3Db+c" becomes "a=b c". A malformed
            // escape throws IllegalArgumentException, which this catch does not handle and which
            // reaches the caller.
            str = URLDecoder.decode(string, StringDecoder.decodeString(byteArrayOf(56, 50, 45, 66, 86), byteArrayOf(0)))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Builds a new client on every call. The listener below is invoked asynchronously once the
     * connection attempt finishes, so nothing is reported before this method returns.
     */
    fun initInstallReferrer(context: Context) {
        this.context = context
        val installReferrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
        installReferrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerResponse.OK -> {
                        try {
                            // Reading the referrer can throw, for example if the service has gone
                            // away; the catch below then reports an empty referrer instead.
                            val response: ReferrerDetails? = installReferrerClient.installReferrer
                            // identity hands back its argument unchanged, so referrerUrl is null
                            // whenever the details or their referrer string are null.
                            val referrerUrl = identity(response?.installReferrer)
                            this@InstallReferrerHelper.log("referrerUrl = $referrerUrl")
                            // Reports before the value is saved, so a failure in saving does not
                            // stop the event from being logged first.
                            reportReferrer(referrerUrl, false)
                            //保存原始归因
                            if (PrefsHelper.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "").isBlank()) {
                                PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), referrerUrl)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any exception in the block, including one thrown inside
                            // reportReferrer after it has already passed the counter check, leads
                            // to a second call here with an empty referrer. That second call also
                            // counts toward the report limit.
                            reportReferrer("", false)
                        }
                        // The connection is ended only in the OK branch. runCatching discards any
                        // exception from endConnection so it cannot crash the main-thread
                        // coroutine.
                        CoroutineScope(Dispatchers.Main).launch {
                            kotlin.runCatching {
                                installReferrerClient.endConnection()
                            }
                        }
                    }
                    // An unsupported feature is reported through the service-unavailable event,
                    // and the connection is left open.
                    InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        reportReferrer("", true)
                        this@InstallReferrerHelper.log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    }
                    // Same handling as the unsupported case. Any other response code falls to the
                    // empty else branch, which logs nothing and leaves the report counter
                    // untouched.
                    InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        reportReferrer("", true)
                        this@InstallReferrerHelper.log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    }
                    else -> {}
                }
            }

            // A dropped connection is only logged; nothing reconnects or reports.
            override fun onInstallReferrerServiceDisconnected() {
                this@InstallReferrerHelper.log(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))

            }
        })
    }

    /**
     * 上报归因信息
     */
    private fun reportReferrer(referralUrl: String?, isServiceUnAvailable: Boolean) {
        // Checked before any branching, so every call that gets past this line, whatever its
        // outcome, uses up one of the persisted report slots.
        if (reportLimitReached()) {
            return
        }
        // This branch ignores referralUrl entirely and logs a fixed event.
        if (isServiceUnAvailable) {
            EventLogger.logPairsEvent(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            )
            return
        }
        // A null or blank referrer, including the "" passed from the error paths, ends here with a
        // fixed event.
        if (referralUrl == null || referralUrl.isBlank()) {
            EventLogger.logPairsEvent(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            )
        } else if (referralUrl.startsWith(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))) {
            // A referrer starting with the decoded prefix gets a shorter three-field event and is
            // never URL-decoded or parsed.
            EventLogger.logPairsEvent(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            )
        } else {
            // The whole referrer is percent-decoded before splitting. Separators that were escaped
            // inside a value therefore become real separators in parseQuery.
            val decodedReferrer = decodeUrl(referralUrl)
            if (decodedReferrer == null || decodedReferrer.isBlank()) {
                EventLogger.logPairsEvent(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                )
                return
            }
            // parseQuery returns an empty map for blank input or on an exception, so both cases
            // take the branch below.
            val params = parseQuery(decodedReferrer)
            if (params == null || params.isEmpty()) {
                EventLogger.logPairsEvent(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                )
            } else {
                // Each of source, campaign and content defaults to "" when its key is missing from
                // the parsed parameters.
                val source =
                    if (params.containsKey(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))) params.getValue(
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    ) else ""
                val campaign =
                    if (params.containsKey(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))) params.getValue(
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    ) else ""
                val content =
                    if (params.containsKey(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))) params.getValue(
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    ) else ""
                // When source equals the decoded constant, the event is logged from source and
                // campaign alone, and content is never read.
                if (source == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
                    EventLogger.logPairsEvent(
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to campaign,
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    // content is decoded a second time here, so a value escaped twice in the
                    // referrer comes out plain. For example, "%257B" became "%7B" at the first
                    // pass and becomes "{" here.
                    var jsonString = decodeUrl(content)
                    if (jsonString == null || jsonString.isBlank()) {
                        EventLogger.logPairsEvent(
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to campaign,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }
                    // Malformed JSON makes Gson throw, and the catch turns that into null so the
                    // branch below reports it.
                    val adInfoBean = try {
                        Gson().fromJson(jsonString, UtmContent::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (adInfoBean == null) {
                        EventLogger.logPairsEvent(
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to campaign,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                        )
                        return
                    }
                    val app = adInfoBean.app
                    // source!! throws if the parsed JSON has no source object. That exception is
                    // not caught here and ends up in the catch in initInstallReferrer.
                    val data = adInfoBean.source!!.data
                    val nonce = adInfoBean.source!!.nonce
                    // Decryption is attempted only when both data and nonce are non-empty;
                    // otherwise the event at the else branch is logged with app but without
                    // decrypted fields.
                    if (data.isNotEmpty() && nonce.isNotEmpty()) {
                        // Each argument is base64-decoded first. decodeBase64 returns null for
                        // invalid input, and the !! then throws inside this try, so bad base64 is
                        // reported like a decryption failure.
                        val decryptedData: ByteArray = try {
                            CryptoUtils.decrypt(
                                "".decodeBase64()!!.toByteArray(),
                                data.decodeBase64()!!.toByteArray(),
                                nonce.decodeBase64()!!.toByteArray()
                            )
                        } catch (e: Exception) {
                            // The failure event carries the raw base64 data and nonce along with
                            // app.
                            EventLogger.logPairsEvent(
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to app,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to data,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to nonce
                            )
                            return
                        }
                        // An empty plaintext is logged and the method stops before trying to build
                        // JSON from it.
                        if (decryptedData.isEmpty()) {
                            EventLogger.logPairsEvent(
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to campaign,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to app,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                            )
                            return
                        }
                        // The decrypted bytes are read as UTF-8 and reuse jsonString, replacing
                        // the decoded content value.
                        jsonString = String(decryptedData, Charsets.UTF_8)
                        if (jsonString.isEmpty()) {
                            EventLogger.logPairsEvent(
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to campaign,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to app,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                            )
                            return
                        }
                        // The plaintext is parsed a second time, this time as UtmData; a parse
                        // failure again becomes null.
                        val respBody = try {
                            Gson().fromJson(jsonString, UtmData::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // Only a parsed body with a non-empty ad_id produces the detailed event
                        // with the ad group, campaign and account ids. Every other outcome logs
                        // the shorter event below.
                        if (respBody != null && respBody.ad_id.isNotEmpty()) {
                            val installReferrer: String =
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                            EventLogger.logPairsEvent(
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to campaign,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to app,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to installReferrer,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to respBody.adgroup_id,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to respBody.campaign_id,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to respBody.account_id,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                            )
                        } else {
                            EventLogger.logPairsEvent(
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to campaign,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to app,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                            )
                        }
                    } else {
                        EventLogger.logPairsEvent(
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to campaign,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to app,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to source,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) to StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads a persisted counter and either refuses (returns true) or increments it and allows the
     * report. Starting from 9, a call stores 10 and returns false; the next call reads 10, logs
     * the count and returns true, so the limit holds across app restarts.
     */
    private fun reportLimitReached(): Boolean {
        val timesKey =
            StringDecoder.decodeString(
                byteArrayOf(29, 19, 24, 7, 49, 21, 15, 11, 3, 25, 10, 28, 56, 9, 2, 19, 5, 27, 49),
                byteArrayOf(0)
            )
        val reportTimesCount =
            PrefsHelper.get(timesKey, 0)
        // The limit is 10 reports. Once reached, the counter is no longer written.
        if (reportTimesCount >= 10) {
            log("${reportTimesCount}次，不再上报...")
            return true
        } else {
            PrefsHelper.put(
                StringDecoder.decodeString(
                    byteArrayOf(29, 19, 24, 7, 49, 21, 15, 11, 3, 25, 10, 28, 56, 9, 2, 19, 5, 27, 49),
                    byteArrayOf()
                ),
                reportTimesCount + 1
            )
        }
        return false

    }

    /**
     * Splits content into items on one decoded separator, then each item into key and value on
     * another. Blank input or any exception gives an empty map, never null.
     */
    private fun parseQuery(content: String?): Map<String, String>? {
        if (content == null || content.isBlank()) {
            return Collections.emptyMap()
        }
        return try {
            val queryArray = content.split(StringDecoder.decodeString(byteArrayOf(75), byteArrayOf()))
            val queryMap: MutableMap<String, String> = HashMap()
            if (queryArray.isNotEmpty()) {
                for (item in queryArray) {
                    // Empty items, such as those from two adjacent separators or a trailing one,
                    // are skipped.
                    if (item.isEmpty()) {
                        continue
                    }
                    val pairs = item.split(StringDecoder.decodeString(byteArrayOf(80), byteArrayOf(0)))
                    // Only items that split into exactly two parts are kept, so an item with no
                    // separator or with two of them is dropped. A key followed by the separator
                    // and nothing else splits into the key and "", so it is kept with an empty
                    // value.
                    if (pairs.isNotEmpty() && pairs.size == 2) {
                        // A repeated key overwrites the earlier entry, so the last occurrence
                        // wins.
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

    /**
     * Sends every message to Logger.logD under one fixed tag.
     */
    private fun log(message: String) {
        Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), message)
    }

    /**
     * Returns its argument unchanged, including null.
     */
    private fun identity(referrer: String?): String? {
        return referrer
    }

}
