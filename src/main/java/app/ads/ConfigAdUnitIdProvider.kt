/*
 * Supplies ad unit ids to the SDK from `AdSettings`, with a separate fallback for each id. Every
 * id getter reads its configured value on each call and defers to a lazily built default provider
 * only when that value is blank. The splash ad type is passed through unchanged.
 */
package app.ads

import app.data.config.AdSettings
import sdk.ads.api.config.units.AdUnitIdProvider
import app.feature.ui.dialog.common.ModeSlotDecoder as DefaultAdUnitIdProvider

// Ad unit ids from the settings; blank ones fall back to the built-in defaults.
class ConfigAdUnitIdProvider(val config: AdSettings) : AdUnitIdProvider {
    /**
     * The default provider is built only on the first blank id, using the `ad_platform` and
     * `splash_ad_type` values at that moment.
     */
    val defaultAdUnitIdProvider: DefaultAdUnitIdProvider by lazy { DefaultAdUnitIdProvider(config.ad_platform, config.splash_ad_type) }

    /**
     * An empty or whitespace-only id, such as "  ", counts as missing and is replaced by the
     * default.
     */
    override fun afterScanIntId(): String = config.ad_ids.after_scan_int.takeUnless { it.isBlank() } ?: defaultAdUnitIdProvider.afterScanIntId()
    override fun homeBannerId(): String = config.ad_ids.home_banner.takeUnless { it.isBlank() } ?: defaultAdUnitIdProvider.homeBannerId()
    /**
     * Unlike the other ids, the splash id comes from `config.splashAdId` rather than `ad_ids`.
     */
    override fun splashAdId(): String = config.splashAdId.takeUnless { it.isBlank() } ?: defaultAdUnitIdProvider.splashAdId()
    override fun afterClickIntId(): String = config.ad_ids.after_click_int.takeUnless { it.isBlank() } ?: defaultAdUnitIdProvider.afterClickIntId()
    override fun resultPageNatId(): String = config.ad_ids.result_page_nat.takeUnless { it.isBlank() } ?: defaultAdUnitIdProvider.resultPageNatId()
    override fun functionBannerId(): String = config.ad_ids.function_banner.takeUnless { it.isBlank() } ?: defaultAdUnitIdProvider.functionBannerId()
    /**
     * The splash ad type has no fallback.
     */
    override fun splashAdType(): Int = config.splash_ad_type
    override fun functionIntId(): String = config.ad_ids.function_int.takeUnless { it.isBlank() } ?: defaultAdUnitIdProvider.functionIntId()
}
