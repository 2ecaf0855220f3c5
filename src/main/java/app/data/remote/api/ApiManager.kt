/*
 * Supplies BaseApiClient with a base URL, the ApiService interface and two extra OkHttp
 * interceptors, and exposes three suspend calls that go through getApi(). The first interceptor
 * adds signed device headers to a request that lacks a certain header. The second rewrites each
 * reply: a successful body is parsed as ApiResponse<String>, its data field is decrypted with a
 * key from SignUtils.deriveIv, and the JSON is rebuilt with the decrypted payload in place of
 * data. Non-2xx replies and processing errors get a fallback error body instead.
 */
package app.data.remote.api

import android.os.Build
import outside.trigger.core.ApiResponse
import app.data.config.AdSettings
import outside.trigger.core.StringDecoder
import app.data.css.bean.UserImageBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.main.common.ApiService
import app.core.request.util.RequestUtils
import app.core.ui.common.BaseApiClient
import app.sdk.ads.core.common.util.Logger
import appbase.data.remote.network.SignUtils
import com.blankj.utilcode.util.GsonUtils
import core.app.App
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response

class ApiManager : BaseApiClient<ApiService>() {

    /**
     * Returns the runtime simple class name twice, so ApiManager gives ApiManagerApiManager; a
     * subclass would give its own name doubled.
     */
    fun nameDoubled(): String { val n = javaClass.simpleName; return n + n }

    /**
     * Calls nameDoubled, discards the result, then runs an empty loop of 43 iterations; no state
     * changes.
     */
    fun spinWithName() { nameDoubled(); for (i in 0 until 43) {} }

    /**
     * Like spinLong (52) and spinShort (8), this runs an empty loop, here 45 times, and has no
     * side effects.
     */
    private fun spinMedium() { for (i in 0 until 45) {} }

    fun spinLong() { for (i in 0 until 52) {} }

    fun spinShort() { for (i in 0 until 8) {} }

    /**
     * StringDecoder builds the URL at runtime from the byte array and the one-byte key below, so
     * it never appears as a plain literal.
     */
    override fun getBaseUrl(): String {
        return StringDecoder.decodeString(
            byteArrayOf(
                0x05.toByte(),
                0x12.toByte(),
                0x1F.toByte(),
                0x1F.toByte(),
                0x54.toByte(),
                0x48.toByte(),
                0x45.toByte(),
                0x19.toByte(),
                0x09.toByte(),
                0x04.toByte(),
                0x03.toByte(),
                0x1D.toByte(),
                0x49.toByte(),
                0x07.toByte(),
                0x08.toByte(),
                0x01.toByte(),
                0x0A.toByte(),
                0x09.toByte(),
                0x07.toByte(),
                0x0B.toByte(),
                0x0F.toByte(),
                0x19.toByte(),
                0x09.toByte(),
                0x04.toByte(),
                0x03.toByte(),
                0x40.toByte(),
                0x04.toByte(),
                0x05.toByte(),
                0x00.toByte()
            ),
            byteArrayOf(0x00.toByte())
        )
    }

    override fun getApiClass(): Class<ApiService> {
        return ApiService::class.java
    }

    /**
     * These three calls delegate straight to ApiService; what reaches the caller is the body
     * produced by the interceptors below, if the base client installs them.
     */
    public suspend fun fetchConfig(): ApiResponse<AdSettings> = getApi().getConfig()

    public suspend fun fetchUserImage(): ApiResponse<UserImageBean> = getApi().getUserImage()

    public suspend fun sendAnalysis(body: RequestBody, headers: HashMap<String, String>): ApiResponse<String> =
        getApi().postAnalysis(body, headers)

    /**
     * Each interceptor is created by an immediately invoked lambda, so the list holds two ready
     * instances.
     */
    override fun getExtraInterceptors(): List<Interceptor> {
        return listOf(
            { // Phase 1 Logic: Request Modification (Signing & Headers)
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()

                        // Signed device headers are only added when the request does not carry them yet
                        val builder = chain.request().newBuilder()
                        // If the request already carries this decoded header, signing is skipped
                        // and the request is forwarded unchanged, so a second set of signed
                        // headers is never added.
                        if (original.headers.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) == null) {
                            // HashMap keeps one value per key, so if two decoded keys were equal
                            // the later put would overwrite the earlier one.
                            val params = HashMap<String, String>()

                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = RequestUtils.getDeviceId(App.appContext)
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = RequestUtils.getVersionCode(App.appContext).toString()
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = RequestUtils.getVersionName(App.appContext)
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = App.appContext.packageName
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = Build.VERSION.RELEASE

                            // The params, the current time in milliseconds as a string and two
                            // decoded values go to signParams; each key/value entry it returns
                            // becomes a header.
                            val securitySigned = RequestUtils.signParams(
                                params,
                                System.currentTimeMillis().toString(),
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                            )

                            for ((key, value) in securitySigned) {
                                // addHeader appends, so a header already on the request with the
                                // same name stays next to the new one.
                                builder.addHeader(key, value)
                            }
                        }

                        val request = builder.build()
                        return chain.proceed(request)
                    }
                }
            }(),
            { // Phase 2 Logic: Response Processing (Decryption)
                object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        // The call proceeds before the try, so network failures from proceed
                        // propagate to the caller rather than becoming the fallback body.
                        val response = chain.proceed(request)

                        var body: String
                        try {
                            // Non-2xx replies skip decryption entirely and go straight to
                            // errorResponse.
                            if (response.isSuccessful) {
                                // Response body -> decrypt the data field -> rebuilt response body
                                val responseBody = response.body?.string() ?: StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

                                val responseType = object : TypeToken<ApiResponse<String>>() {}

                                // A blank body and JSON that fails to parse both give null; the
                                // error is only printed, and the reply is still rebuilt from null
                                // fields.
                                val decodedObj: ApiResponse<String>? = try {
                                    if (!responseBody.isBlank()) {
                                        Gson().fromJson<ApiResponse<String>>(responseBody, responseType.type)
                                    } else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }

                                // Decrypt Data
                                val key = SignUtils.deriveIv(
                                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                )

                                // With no parsed object or a null data field, decrypt receives "".
                                val encryptedData = decodedObj?.data ?: ""
                                val decryptedPayload = SignUtils.decrypt(key, encryptedData)

                                // The decrypted payload is spliced in as the raw JSON value of "data"
                                val newResponse = ApiResponse("", decodedObj?.code, decodedObj?.message, decodedObj?.server_time, decodedObj?.timezone)

                                // An empty payload keeps the placeholder JSON; otherwise each
                                // occurrence of the decoded target is replaced, so a payload
                                // {"a":1} ends up as "data":{"a":1}, a raw object rather than a
                                // quoted string.
                                body = if (decryptedPayload == "") {
                                    GsonUtils.toJson(newResponse)
                                } else {
                                    GsonUtils.toJson(newResponse).replace(
                                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                        "\"data\":" + decryptedPayload
                                    )
                                }

                                Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), request.url.toString() + body)

                                // The status code and headers of the original reply are kept; only
                                // the body is swapped for the rebuilt JSON with a decoded media
                                // type.
                                return response.newBuilder()
                                    .body(execute(body, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()).toMediaType()))
                                    .build()
                            } else {
                                return errorResponse(response)
                            }
                        } catch (e: Exception) {
                            // Exceptions from reading, parsing, decrypting or rebuilding end here,
                            // so the caller gets the fallback body instead of the exception.
                            e.printStackTrace()
                            return errorResponse(response)
                        }
                    }

                    // Replaces the body with a generic error payload
                    fun errorResponse(response: Response): Response {
                        // Closing first releases the original body before the builder attaches a
                        // new one.
                        response.close()
                        // The fallback has null data, a decoded code and message, server_time 0
                        // and an empty timezone.
                        val fallback = ApiResponse<String>(
                            null,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                            0L,
                            ""
                        )
                        return response.newBuilder()
                            .body(execute(GsonUtils.toJson(fallback), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()).toMediaType()))
                            .build()
                    }
                }
            }()
        )
    }

}
