package app.data.config

import app.feature.ui.dialog.common.EventMapper as AdConfig
import androidx.annotation.Keep

// The app's config as the server sends it (the ad part, and the extras).
@Keep
data class AdSettings(
    val ad_platform: Int = 0,
    val web_ad_browser_type: Int = 0,
    val splash_ad_type: Int = 0,
    val splashAdId: String = "",
    val ad_ids: AdUnitIdConfig = AdUnitIdConfig(),
    val exts: Extend = Extend(),
) {
    // The ad setup built from this config, kept once built (AdManager.resolveAdConfig).
    @Transient
    var adConfig: AdConfig? = null
}
