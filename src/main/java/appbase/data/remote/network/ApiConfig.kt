package appbase.data.remote.network

import channel.core.config.ChannelConfig

import resources.core.text.R
import resources.core.text.ResourceStrings

/**
 * Base URL and lazily created user API services for [ChannelConfig.channel].
 */
object ApiConfig {
    val baseUrl: String = ResourceStrings.getString(R.string.base_url)

    val userImageApi: UserApi? by lazy {
        val retrofit =
            ApiClientProvider.getRetrofit(ChannelConfig.channel) ?: return@lazy null
        ApiClientProvider.createService(retrofit, UserApi::class.java)
    }

    val userUniqueApi: UserApi? by lazy {
        val retrofit =
            ApiClientProvider.getRetrofit(ChannelConfig.channel) ?: return@lazy null
        ApiClientProvider.createService(
            retrofit,
            UserApi::class.java
        )
    }
}
