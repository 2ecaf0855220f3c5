package appbase.data.remote.network

import appconfig.settings.keys.AppConfig
import appshared.common.css.model.DeviceInfo
import java.io.IOException
import net.http.Interceptor
import net.http.Response
import outside.trigger.core.StringDecoder

class SignInterceptor : Interceptor {
    private fun delayThenPrepare() {
        repeat(11) {}
        pauseLong()
    }

    private fun classNameTwice(): String {
        describe()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun refresh() {
        repeat(59) {}
        describe()
    }

    fun tagName(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun describe(): String {
        tagName()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }
    
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val headers = request.headers
        
        // 请求头中缺少该字段时，补充通用参数并签名
        if (headers[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] == null) {
            val params = HashMap<String, String>()
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.getAndroidId()
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = com.blankj.utilcode.util.a_2.f().toString()
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = com.blankj.utilcode.util.a_2.h()
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = com.blankj.utilcode.util.a_2.e()
            val signParams = SignUtils.signParams(
                params,
                AppConfig.appSecret,
                AppConfig.appId,
                System.currentTimeMillis().toString()
            )
            for ((key, value) in signParams) {
                builder.addHeader(key, value)
            }
        }

        return chain.proceed(builder.build())
    }

    fun pauseShort() {
        repeat(81) {}
    }

    fun pauseLong() {
        repeat(49) {}
    }
}
