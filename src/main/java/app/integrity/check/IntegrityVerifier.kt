/*
 * Runs a three-step chain: requestUnique fetches a value from the unique API,
 * requestIntegrityToken uses it as the nonce for a token request, and the success callback passes
 * the token to verify. verify sends the token to the server in a signed and encrypted body.
 * requestUnique suspends until its flow finishes, but verify returns at once because it launches
 * its own coroutine on Dispatchers.IO. The only shared state is TAG.
 */
package app.integrity.check

import app.common.res.text.AppStrings
import app.common.res.text.R
import appbase.data.remote.network.ApiConfig
import appbase.data.remote.network.DescendingCompare
import appbase.data.remote.network.TrackingParams
import app.network.model.response.ApiResponse
import app.network.model.response.EncryptedBody
import b8.f0_2
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.i
import net.http.c0_2
import net.http.x
import j4.b_2
import j4.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

object IntegrityVerifier {
    /**
     * Resolved once, when the object is first touched, so AppStrings must already be able to read
     * resources at that point.
     */
    val TAG = AppStrings.getString(R.string.integrity_tag)

    // Returns the simple class name written twice, after computing it once more.
    private fun doubledSimpleNameAgain(): String {
        // Its result is discarded.
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        // A name such as "IntegrityVerifier" becomes "IntegrityVerifierIntegrityVerifier", and an
        // empty name is returned unchanged.
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Returns the simple class name written twice.
    fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Loops without any effect.
    fun spinShort() {
        for (i in 0 until 37) {
        }
    }

    // Loops without any effect.
    fun spinLong() {
        for (i in 0 until 59) {
        }
    }

    /**
     * 获取谷歌token和unique
     */
    suspend fun requestUnique() {
        // The flow is cold, so the request only runs once collect is reached below.
        flow {
            val uniqueTime = System.currentTimeMillis()
            d_2.k(TAG, AppStrings.getString(R.string.log_unique_time) + uniqueTime)
            val response: ApiResponse<String> =
                ApiConfig.getUserUniqueApi()!!.askQuestion(TrackingParams.buildBaseParams())
            emit(response)
        }.flowOn(Dispatchers.IO)
            .catch { it: Throwable -> d_2.k(TAG, AppStrings.getString(R.string.log_unique_error) + it) }
            .map { it ->
                d_2.i(TAG, AppStrings.getString(R.string.log_unique_response) + it)
                if (it.isSuccess) {
                    it.data
                } else {
                    d_2.k(TAG, AppStrings.getString(R.string.log_unique_failed))
                }
            }
            .catch { it: Throwable -> d_2.k(TAG, AppStrings.getString(R.string.log_unique_map_error) + it) }
            .collect { it ->
                d_2.k(TAG, AppStrings.getString(R.string.log_unique_value) + " = " + it)
                // Exceptions thrown here come from collect, downstream of both catch operators, so
                // they propagate out of requestUnique to its caller.
                requestIntegrityToken(it.toString())
            }

    }

    /**
     * Lets Java callers invoke it as a static method on IntegrityVerifier.
     */
    @JvmStatic
    fun requestIntegrityToken(it: String) {
        d_2.k(TAG, AppStrings.getString(R.string.log_integrity_nonce) + it)
        // toLong throws NumberFormatException if the resource is not numeric. Nothing here catches
        // it.
        val cloudProjectNumber = AppStrings.getString(R.string.cloud_project_number).toLong()
        val integrityManager = b_2.a(i.a())
        val integrityTokenResponse =
            integrityManager.a(
                j4.d_2.a().b(cloudProjectNumber).c(it).a()
            )
        // verify runs only from the success listener, so the server request waits until a token
        // arrives. A failure only produces output under TAG.
        integrityTokenResponse
            .addOnSuccessListener { response: e_2 ->
                val token = response.a()
                d_2.i(TAG, AppStrings.getString(R.string.log_integrity_token) + token)
                verify(token)
            }
            .addOnFailureListener { e ->
                d_2.k(TAG, AppStrings.getString(R.string.log_integrity_failure) + e)
            }
    }

    // Signs and encrypts the token request, then sends it to the server.
    @JvmStatic
    fun verify(token: String) {
        // A fresh scope is created on each call and nothing keeps or cancels it. The launched work
        // outlives this call.
        CoroutineScope(Dispatchers.IO).launch {
            flow {
                val mapOf: MutableMap<String, String> = hashMapOf(
                    Pair(
                        outside.trigger.core.StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        token
                    )
                )
                // The same timestamp goes into the signed body and into buildParams, so the body
                // and the query parameters carry equal values.
                val curTimeMillis = System.currentTimeMillis()
                val bodyMap = HashMap<String, String>()
                val bodyJson = z.f_2.e(mapOf)
                bodyMap.put(outside.trigger.core.StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), bodyJson)
                bodyMap.put(outside.trigger.core.StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), curTimeMillis.toString())
                // The signature is computed before its own entry is added, so it covers only the
                // two entries put so far. Moving the put at 126 above this line would change what
                // is signed.
                val bodyMapFormBuild = f0_2.m(bodyMap)
                val sign = DescendingCompare.sign(bodyMapFormBuild, AppKeys.getAppSecret())
                bodyMap[outside.trigger.core.StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = sign

                d_2.i(ApiConfig.getBaseUrl(), "bodyJson = $bodyJson")
                val signatureKey = TrackingParams.cipherKey()
                // The whole map, signature included, is serialized and encrypted. It is then
                // wrapped in EncryptedBody and serialized again at 134.
                val bodyMapJson = DescendingCompare.encrypt(
                    signatureKey,
                    z.f_2.e(bodyMap)
                )
                val encryptData = z.f_2.e(EncryptedBody(bodyMapJson))
                val payload = c0_2.a.d(
                    encryptData,
                    x.g.b(outside.trigger.core.StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                )

                d_2.i(ApiConfig.getBaseUrl(), AppStrings.getString(R.string.log_verify_request))
                // A null API here also throws inside the flow and is handled by the catch below.
                emit(ApiConfig.getUserUniqueApi()!!.submitVerification(payload,
                    TrackingParams.buildParams(curTimeMillis))
                )
            }.flowOn(Dispatchers.IO)
                .map {
                    if (it.isSuccess) {
                        d_2.i(ApiConfig.getBaseUrl(), AppStrings.getString(R.string.log_verify_response) + it)
                        return@map it.data
                    } else {
                        // A failed response becomes an exception, so catch handles it and collect
                        // receives nothing.
                        throw Exception()
                    }
                }.catch {
                    d_2.k(ApiConfig.getBaseUrl(), AppStrings.getString(R.string.log_verify_error) + it)
                }.collect {
                    // Reached only with data from a successful response.
                    d_2.k(ApiConfig.getBaseUrl(), AppStrings.getString(R.string.log_verify_result) + it)
                }
        }
    }
}
