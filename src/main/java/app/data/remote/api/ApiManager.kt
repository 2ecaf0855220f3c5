package app.data.remote.api

import android.os.Build
import outside.trigger.core.ApiResponse
import base.common.model.ConfigData
import outside.trigger.core.StringDecoder
import base.common.model.UserImageData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.ui.common.BaseApiClient
import net.http.c0_2
import net.http.d0_2
import net.http.w_2
import net.http.x
import tools.debug.log.printer.Logger
import utils.common.CryptoUtils
import utils.common.JsonUtils

class ApiManager : BaseApiClient<ApiService>() {

    fun nameDoubled(): String { val n = javaClass.simpleName; return n + n }

    fun spinWithName() { nameDoubled(); for (i in 0 until 43) {} }

    private fun spinMedium() { for (i in 0 until 45) {} }

    fun spinLong() { for (i in 0 until 52) {} }

    fun spinShort() { for (i in 0 until 8) {} }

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

    public suspend fun fetchProfile(): ApiResponse<ConfigData> = getApi().getConfig()

    public suspend fun fetchSettings(): ApiResponse<UserImageData> = getApi().getUserImage()

    public suspend fun sendAnalysis(p: c0_2, m: HashMap<String, String>): ApiResponse<String> =
        getApi().postAnalysis(p, m)

    override fun getExtraInterceptors(): List<w_2> {
        return listOf(
            { // Phase 1 Logic: Request Modification (Signing & Headers)
                object : w_2 {
                    override fun a(chain: w_2.a_2): d0_2 {
                        val original = chain.request()

                        // Signed device headers are only added when the request does not carry them yet
                        val builder = chain.request().h()
                        if (original.e().a(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) == null) {
                            val params = HashMap<String, String>()

                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = SignHelper.getDeviceId(App.getInstance())
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = SignHelper.getVersionCode(App.getInstance()).toString()
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = SignHelper.getVersionName(App.getInstance())
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = App.getInstance().packageName
                            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = Build.VERSION.RELEASE

                            val securitySigned = SignHelper.signParams(
                                params,
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                System.currentTimeMillis().toString()
                            )

                            for ((key, value) in securitySigned) {
                                builder.a(key, value)
                            }
                        }

                        val request = builder.b()
                        return chain.a(request)
                    }
                }
            }(),
            { // Phase 2 Logic: Response Processing (Decryption)
                object : w_2 {
                    override fun a(chain: w_2.a_2): d0_2 {
                        val request = chain.request()
                        val response = chain.a(request)

                        var body: String
                        try {
                            if (response.isSuccessful) {
                                // Response body -> decrypt the data field -> rebuilt response body
                                val responseBody = response.a()?.i() ?: StringDecoder.decodeString(byteArrayOf(), byteArrayOf())

                                val jacksonType = object : TypeToken<ApiResponse<String>>() {}

                                val decodedObj: ApiResponse<String>? = try {
                                    if (!responseBody.isBlank()) {
                                        Gson().fromJson<ApiResponse<String>>(responseBody, jacksonType.type)
                                    } else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }

                                // Decrypt Data
                                val key = CryptoUtils.deriveKey(
                                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                                )

                                val encryptedData = decodedObj?.data ?: ""
                                val decryptedPayload = CryptoUtils.decrypt(key, encryptedData)

                                // The decrypted payload is spliced in as the raw JSON value of "data"
                                val newResponse = ApiResponse("", decodedObj?.code, decodedObj?.message, decodedObj?.server_time, decodedObj?.timezone)

                                body = if (decryptedPayload == "") {
                                    JsonUtils.toJson(newResponse)
                                } else {
                                    JsonUtils.toJson(newResponse).replace(
                                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                                        "\"data\":" + decryptedPayload
                                    )
                                }

                                Logger.i(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), request.j().toString(), body)

                                return response.q()
                                    .b(execute(body, x.g.b(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))))
                                    .c()
                            } else {
                                return errorResponse(response)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return errorResponse(response)
                        }
                    }

                    // Replaces the body with a generic error payload
                    fun errorResponse(response: d0_2): d0_2 {
                        val fallback = ApiResponse<String>(
                            null,
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                            0L,
                            ""
                        )
                        return response.q()
                            .b(execute(JsonUtils.toJson(fallback), x.g.b(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))))
                            .c()
                    }
                }
            }()
        )
    }

}
