/*
 * Each placement has its own getter; splashAdType is the only number, and its values are not
 * defined here.
 */
package sdk.ads.api.config.units

// The ad unit ids of the app's placements.
interface AdUnitIdProvider {
    fun afterScanIntId(): String
    fun homeBannerId(): String
    fun splashAdId(): String
    fun afterClickIntId(): String
    fun resultPageNatId(): String
    fun functionBannerId(): String
    fun splashAdType(): Int
    fun functionIntId(): String
}
