/*
 * Holds the parsed remote config: the ad platform and ad ids, splash settings, the user type, the
 * pop-up switches and a cached ad setup. Every field has a default, so Kotlin also generates a
 * no-argument constructor and a config missing a field still builds.
 */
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
    // The user's type (0 unattributed, 1 organic, 2 from an ad), the review-mode flag, the pop-up styles
    // and whether a flow shows its countdown page: read by the app-wide view model and the page flow
    var userType: Int = 0,
    val isAudit: Boolean = false,
    val no_referrer_pop_up_style: Int = 0,
    val no_referrer_false_function: Int = 0,
    val pop_up_style: Int = 0,
    val countdown_switch: Int = 0,
) {
    /**
     * Only 1 turns it on; 0 (the default) and any other value read as off.
     */
    fun countdownSwitch(): Boolean = countdown_switch == 1

    // The ad setup built from this config, kept once built (AdManager.resolveAdConfig).
    @Transient
    var adConfig: AdConfig? = null
}
