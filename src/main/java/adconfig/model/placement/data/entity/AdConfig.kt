package adconfig.model.placement.data.entity

import outside.trigger.core.StringDecoder
import sdk.ads.api.config.units.AdUnitIdProvider

// The ad setup built from the app's config: which loader serves the ads (label) and which ad unit
// each placement takes. The label and the splash's ad kind are the tokens the facade tells them by.
class AdConfig private constructor(val label: String, val ids: AdUnitIdProvider, val count: Int = 0) {

    fun mapEvent(event: AdPlacement): AdSlot = when (event) {
        AdPlacement.SPLASH, AdPlacement.BANNER ->
            AdSlot(ids.splashAdId(), if (ids.splashAdType() == 0) APP_OPEN_KEY else INTERSTITIAL_KEY)
        AdPlacement.APP_OPEN -> AdSlot(ids.functionIntId())
        AdPlacement.FULLSCREEN -> AdSlot(ids.afterScanIntId())
        AdPlacement.REWARDED -> AdSlot(ids.afterClickIntId())
        AdPlacement.NATIVE -> AdSlot(ids.resultPageNatId())
        AdPlacement.CONTAINER -> AdSlot(ids.homeBannerId())
        AdPlacement.SECONDARY_CONTAINER -> AdSlot(ids.functionBannerId())
    }

    companion object {
        private val APP_OPEN_KEY = StringDecoder.decodeString(byteArrayOf(0x58), byteArrayOf(0x00))
        private val INTERSTITIAL_KEY = StringDecoder.decodeString(byteArrayOf(0x5C), byteArrayOf(0x00))

        // ad_platform 1: the alternate loader (TradPlus)
        fun create(ids: AdUnitIdProvider) = AdConfig(INTERSTITIAL_KEY, ids)

        // ad_platform 5: the standalone loader, with the config's web_ad_browser_type
        fun createWithCount(ids: AdUnitIdProvider, count: Int) = AdConfig(APP_OPEN_KEY, ids, count)

        // any other ad_platform: the default loader (Google Mobile Ads)
        fun createDefault(ids: AdUnitIdProvider) = AdConfig("", ids)
    }
}
