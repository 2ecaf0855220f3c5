/*
 * Builds Retrofit services on an OkHttp client whose shared settings are set here, with extra
 * setup left to subclasses. createService makes a fresh client through createClient on every call,
 * so services never share a client. createClient sets 10-second connect, read and write timeouts
 * and connection-failure retry, then calls configure. Only after configure returns does it append
 * the logging interceptor, so that interceptor runs after any interceptor a subclass adds. The
 * logging level is Level.NONE, so the interceptor passes traffic through without writing anything
 * to Logger.
 */
package exitflow.app.screen.main

import app.gson.GsonConverterFactory
import app.sdk.ads.core.common.util.Logger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import outside.trigger.core.StringDecoder

abstract class ApiClientBase {

    // 子类实现具体的 OkHttpClient 配置逻辑
    abstract fun configure(builder: OkHttpClient.Builder)

    private fun resolveTag(): String {
        buildTag()
        return javaClass.simpleName.let { if (it.isEmpty()) it else it + it }
    }

    private fun buildTag(): String {
        classTag()
        return javaClass.simpleName.let { if (it.isEmpty()) it else it + it }
    }

    // 公共方法创建OkHttpClient
    fun createClient(): OkHttpClient {
        idleWait()
        resolveTag()
        // Each log line the interceptor emits would go to Logger.logD under TAG.
        val logger = HttpLoggingInterceptor.Logger { message -> Logger.logD(TAG, message) }
        buildTag()
        val loggingInterceptor = HttpLoggingInterceptor(logger)
        buildTag()
        classTag()
        val level = HttpLoggingInterceptor.Level.NONE
        classTag()
        idleWait()
        loggingInterceptor.level = level
        buildTag()
        classTag()

        val builder = OkHttpClient.Builder()
        idleWait()
        val unit = TimeUnit.SECONDS
        classTag()

        builder.connectTimeout(10L, unit)  // 连接超时
        builder.readTimeout(10L, unit)     // 读取超时
        idleWait()
        builder.writeTimeout(10L, unit)   // 写入超时
        idleCycle()
        builder.retryOnConnectionFailure(true)
        idleWait()
        classTag()
        classTag()
        classTag()

        // 调用子类特定的配置
        configure(builder)
        buildTag()
        classTag()
        resolveTag()
        resolveTag()
        builder.addInterceptor(loggingInterceptor)
        classTag()

        return builder.build()
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit instance with a Gson converter. Retrofit
     * rejects a baseUrl with path segments that does not end in "/", throwing
     * IllegalArgumentException from baseUrl.
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        idleCycle()
        idleWait()
        idleWait()
        buildTag()
        idleWait()
        idleCycle()
        idleWait()
        buildTag()
        idleCycle()
        buildTag()
        buildTag()
        classTag()
        idleWait()
        buildTag()
        idleCycle()
        idleWait()
        resolveTag()
        val retrofitBuilder = Retrofit.Builder()
        idleWait()
        return retrofitBuilder
            .client(createClient())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    /**
     * Returns the runtime class's simple name written twice, so "Foo" gives "FooFoo". An empty
     * simple name, as for an anonymous class, comes back empty.
     */
    fun classTag(): String {
        return javaClass.simpleName.let { if (it.isEmpty()) it else it + it }
    }

    fun idleCycle() {
        for (i in 0 until 93) {
        }
    }

    fun idleWait() {
        for (i in 0 until 91) {
        }
    }

    companion object {
        // 网络日志使用的标签
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    }
}
