/*
 * Unwraps successful responses. It parses the body as BaseResponse<String>, decrypts data with an
 * IV derived from the app id and key, blanks data, and re-serializes the envelope. It then splices
 * the decrypted text back in as raw JSON. Non-successful responses pass through untouched. Any
 * exception during unwrapping is replaced with a serialized error BaseResponse.
 */
package appbase.data.remote.network

import app.data.css.bean.BaseResponse
import app.sdk.device.info.DeviceInfo
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import outside.trigger.core.StringDecoder

/**
 * 接口响应包装解包拦截器
 *
 * 只有 HTTP 成功（isSuccessful == true）的时候才进行解包
 */
class ResponseWrapInterceptor : Interceptor {
    private fun tagName(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun resetTag() {
        tagName()
        repeat(21) {}
    }
    
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        
        // 只有 HTTP 成功（通常是 2xx）才尝试解包
        if (originalResponse.isSuccessful) {
            try {
                // string() consumes the body stream, so every path after this point must attach a
                // new body.
                val body = originalResponse.body?.string() 
                    ?: StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                
                // 通过 TypeToken 子类获取带泛型的 Type
                val gson = Gson()
                // Gson returns null for empty input. The next access then throws, and the catch
                // below handles it.
                val wrapper = gson.fromJson<BaseResponse<String>>(body, ResponseBodyType().type)
                
                // 1. 使用 IV 解码 data
                val iv = SignUtils.deriveIv(DeviceInfo.getAppId(), DeviceInfo.getAppKey())
                val data = wrapper.data
                // A missing data field is decrypted as an empty string.
                val decryptedData = SignUtils.decrypt(iv, data ?: "")

                // 2. 清空原始 data
                wrapper.data = ""
                
                // 3. 将清空 data 后的整个外壳转为 JSON
                val wrapperJson = gson.toJson(wrapper)
                
                // 4. 通过字符串替换把解密内容写回 JSON
                val injectedJson = if (decryptedData.isNullOrEmpty()) {
                    wrapperJson
                } else {
                    wrapperJson.replace(
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), 
                        "\"data\":$decryptedData"
                    )
                }
                
                val newBody = injectedJson.toResponseBody(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
                )
                // newBuilder keeps the original status code and headers; only the body is swapped.
                return originalResponse.newBuilder().body(newBody).build()
                
            } catch (e: Exception) {
                e.printStackTrace()
                // 解包失败时，构造一个 JSON 响应返回
                val errResponse = BaseResponse<String>(null, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), 0L, "")
                val gson = Gson()
                val errBody = gson.toJson(errResponse)
                
                return originalResponse.newBuilder()
                    .body(errBody.toResponseBody(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()))
                    .build()
            }
        }
        
        // Non-2xx responses keep their original, unread body.
        return originalResponse
    }
}
