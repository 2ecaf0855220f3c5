/*
 * Builds and caches one OkHttpClient and one Retrofit per base URL string. getRetrofit checks
 * retrofitCache first. On a miss it gets a client from getOkHttpClient, which fills clientCache,
 * and builds a Retrofit from it with createRetrofit. createService then creates the API interface
 * from that Retrofit. Every client sends requests through SignInterceptor and then
 * ResponseWrapInterceptor, so responses reach callers already unwrapped.
 */
package appbase.data.remote.network

import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import outside.trigger.core.StringDecoder
import app.gson.GsonConverterFactory
import app.sdk.ads.core.common.util.Logger
import com.blankj.utilcode.util.AppUtils

object ApiClientProvider {
    @JvmField
    val retrofitCache = HashMap<String, Retrofit>()
    @JvmField
    val clientCache = HashMap<String, OkHttpClient>()
    private fun classTag(): String {
        val name = javaClass.simpleName
        // Returns the simple name twice in a row, for example
        // "ApiClientProviderApiClientProvider"; an empty name stays empty.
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

    
    /**
     * OkHttp runs these interceptors in the order they are added. The first logger therefore sees
     * the request before signing and the response after unwrapping. In debug builds, the extra
     * logger added below sees the signed request and the raw response.
     */
    fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient
            .Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(
                        if (AppUtils.isAppDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                    )
            )
            .addInterceptor(SignInterceptor())
            .addInterceptor(ResponseWrapInterceptor())
        
        // Debug builds also log bodies through Logger.logD. Release builds use Proxy.NO_PROXY, so
        // any system proxy is ignored.
        if (AppUtils.isAppDebug()) {
            val logging = HttpLoggingInterceptor { Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), it) }
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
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
            .addConverterFactory(GsonConverterFactory.createDefault())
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
        // An empty URL gets no client and is not cached.
        if (baseUrl.isEmpty()) return null
        if (clientCache.containsKey(baseUrl)) {
            return clientCache[baseUrl]
        }
        val client = createOkHttpClient()
        clientCache[baseUrl] = client
        return client
    }

    /**
     * Uses the provided baseUrl (domain)
     */
    fun getRetrofit(baseUrl: String): Retrofit? {
        // Retrofit's baseUrl throws for a malformed URL or one not ending in "/". The exception
        // propagates, but the client cached by getOkHttpClient stays in clientCache.
        if (baseUrl.isEmpty()) return null
        if (retrofitCache.containsKey(baseUrl)) {
            return retrofitCache[baseUrl]
        }
        val client = getOkHttpClient(baseUrl)
        // The client is non-null here, because the only null case, an empty URL, has already
        // returned.
        val retrofit = client?.let { createRetrofit(baseUrl, it) }
        if (retrofit != null) {
            retrofitCache[baseUrl] = retrofit
        }
        return retrofit
    }

    fun pause() {
        repeat(5) {}
    }
}
