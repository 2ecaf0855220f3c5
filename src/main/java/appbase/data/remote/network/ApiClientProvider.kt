package appbase.data.remote.network

import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import outside.trigger.core.StringDecoder

object ApiClientProvider {
    @JvmField
    val retrofitCache = HashMap<String, Retrofit>()
    @JvmField
    val clientCache = HashMap<String, OkHttpClient>()
    private fun classTag(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun describe(): String {
        classTag()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun waitBeforeClient() {
        repeat(36) {}
    }

    private fun waitBeforeService() {
        repeat(26) {}
    }

    
    fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient
            .Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(
                        if (com.blankj.utilcode.util.a_2.k()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    )
            )
            .addInterceptor(SignInterceptor())
            .addInterceptor(ResponseWrapInterceptor())
        
        if (com.blankj.utilcode.util.a_2.k()) {
            val logging = LoggingInterceptor(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) 
            logging.setLevel(LoggingInterceptor.Level.VERBOSE) 
            builder.addInterceptor(logging)
        } else {
            builder.proxy(Proxy.NO_PROXY)
        }
        return builder.build()
    }

    fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(y9.a_2.f())
            .addCallAdapterFactory(x9.g_2.d())
        return builder.build()
    }

    fun <T> createService(retrofit: Retrofit, service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Uses the provided baseUrl (domain)
     */
    fun getOkHttpClient(baseUrl: String): OkHttpClient? {
        if (baseUrl.isEmpty()) return null
        val key = baseUrl
        if (clientCache.containsKey(key)) {
            return clientCache[key]
        }
        val client = createOkHttpClient()
        clientCache[key] = client
        return client
    }

    /**
     * Uses the provided baseUrl (domain)
     */
    fun getRetrofit(baseUrl: String): Retrofit? {
        if (baseUrl.isEmpty()) return null
        val key = baseUrl
        if (retrofitCache.containsKey(key)) {
            return retrofitCache[key]
        }
        val client = getOkHttpClient(baseUrl)
        val retrofit = client?.let { createRetrofit(baseUrl, it) }
        if (retrofit != null) {
            retrofitCache[key] = retrofit
        }
        return retrofit
    }

    fun pause() {
        repeat(5) {}
    }
}
