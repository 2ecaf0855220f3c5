/*
 * Builds the analytics params for one TradPlus ad impression from its revenue.
 */
package app.ads.banner

import app.domain.ads.revenue.model.AdRevenue
import com.tradplus.ads.base.bean.TPAdInfo
import outside.trigger.core.StringDecoder

// The paid-value params of a TradPlus impression, under the key AdValueInfo gives them for a Google ad.
class ImpressionEvent(val info: TPAdInfo, val revenue: AdRevenue) {
    /**
     * A single entry, the decoded key mapped to revenue.micros; info is not read here.
     */
    fun params(): Map<String, Any> =
        mapOf(StringDecoder.decodeString(byteArrayOf(27, 7, 7, 26, 11, 42, 3, 14, 20, 4, 28), byteArrayOf(0)) to revenue.micros)
}
