/*
 * Reads the base URL from a string resource and offers two lazily built UserApi services over it,
 * each null when no Retrofit instance is available.
 */
package appbase.data.remote.network

import com.blankj.utilcode.util.StringUtils
import turbo.aka.megatron.R

/**
 * Base URL and lazily created user API services for it.
 */
object ApiConfig {
    val baseUrl: String = StringUtils.getString(R.string.base_url)

    /**
     * lazy keeps a null result too, so a failed first build is never retried.
     */
    val userImageApi: UserApi? by lazy {
        val retrofit =
            ApiClientProvider.getRetrofit(baseUrl) ?: return@lazy null
        ApiClientProvider.createService(retrofit, UserApi::class.java)
    }

    val userUniqueApi: UserApi? by lazy {
        val retrofit =
            ApiClientProvider.getRetrofit(baseUrl) ?: return@lazy null
        ApiClientProvider.createService(
            retrofit,
            UserApi::class.java
        )
    }
}
