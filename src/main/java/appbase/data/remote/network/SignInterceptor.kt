/*
 * Adds signed common parameters as request headers, unless the request already carries one
 * particular header. It collects the Android id, app version code, version name and package name.
 * These go, together with the app key, app id and current time in milliseconds, to
 * SignUtils.signParams. Every pair that call returns is added as a header before the request
 * proceeds.
 */
package appbase.data.remote.network

import app.core.css.device.DeviceInfo
import com.blankj.utilcode.util.AppUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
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

    /**
     * Returns the simple name doubled, for example "SignInterceptorSignInterceptor"; an empty name
     * stays empty.
     */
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
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = DeviceInfo.androidId
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = AppUtils.getAppVersionCode().toString()
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = AppUtils.getAppVersionName()
            params[StringDecoder.decodeString(byteArrayOf(), byteArrayOf())] = AppUtils.getAppPackageName()
            val signParams = SignUtils.signParams(
                params,
                app.sdk.device.info.DeviceInfo.getAppKey(),
                app.sdk.device.info.DeviceInfo.getAppId(),
                System.currentTimeMillis().toString()
            )
            for ((key, value) in signParams) {
                // addHeader appends, so a header already present with the same name is kept
                // alongside the new value.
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
