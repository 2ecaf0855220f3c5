/*
 * Placement names, used as keys by the ad config and passed to every AdProvider call.
 */
package adconfig.model.placement.data.entity

// The places the app shows ads in (see EventMapper.mapEvent for the ad unit each one takes).
enum class AdPlacement {
    SPLASH, BANNER, APP_OPEN, FULLSCREEN, REWARDED, NATIVE, CONTAINER, SECONDARY_CONTAINER
}
