/*
 * Turns a paid-ad value into a key-value map. logPaidEvent then reports one paid event to a log
 * sink in three calls: an end record with revenue micros and currency, a parameter record built
 * from that map, and a user record keyed by the ad's adapter name.
 */
package app.main.ui.compress.image

import app.domain.ads.revenue.model.AdRevenue
import app.feature.scan.pages.ui.AdOutput
import app.feature.scan.pages.ui.LogSink
import com.google.android.gms.ads.AdValue
import outside.trigger.core.StringDecoder

class AdValueInfo internal constructor(val adValue: AdValue) {
    fun toMap(): Map<String, Any> {
        val valueMap = LinkedHashMap<String, Any>()
        // The keys come from StringDecoder, and the LinkedHashMap keeps the micros entry before
        // the precision entry when iterated.
        valueMap[StringDecoder.decodeString(byteArrayOf(27, 7, 7, 26, 11, 42, 3, 14, 20, 4, 28), byteArrayOf(0))] = adValue.valueMicros
        valueMap[StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0))] = adValue.precisionType
        return valueMap
    }
}

// Reports an ad's paid event to the log sink: its revenue, the value's parameters, and the revenue under the ad's network
internal fun LogSink.logPaidEvent(adUnitId: String, adSource: String, adSourceId: String, holder: AdOutput<*>, value: AdValue) {
    // AdRevenue is built once, so the end record and the user record carry the same micros.
    val revenue = AdRevenue(value)
    logEnd(adUnitId, adSource, adSourceId, revenue.micros, revenue.currencyCode)
    logEventWithParams(adUnitId, adSource, adSourceId, AdValueInfo(value).toMap())
    logUserId(holder.resolveAd().adapterName(), revenue.micros)
}
