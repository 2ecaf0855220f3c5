/*
 * adapterName returns each constant's own name, so renaming a constant changes what analytics
 * receives.
 */
package model.ads.core.types.platform

// The ad network that served an ad, as AdPlatformMapper tells it from a mediation adapter's class
// name or a TradPlus network id; n when it is not known. The constants keep the names the mapper
// uses: which network each one is, is in the mapper's hidden strings.
enum class AdPlatform {
    d, e, f, h, k, l, n;

    // The name reported to analytics with each ad event.
    fun adapterName(): String = name
}
