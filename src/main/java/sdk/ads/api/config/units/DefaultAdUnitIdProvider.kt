package sdk.ads.api.config.units

// The built-in ad unit ids per ad platform and splash type, used where the config gives none. No
// built-in id is in the tree, so each is blank.
class DefaultAdUnitIdProvider(adPlatform: Int, splashAdType: Int) {
    fun decodeFirst() = ""
    fun decodeSecond() = ""
    fun decodeThird() = ""
    fun decodeFourth() = ""
    fun decodeFifth() = ""
    fun decodeSixth() = ""
    fun decodeByMode() = ""
}
