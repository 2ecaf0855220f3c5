package adconfig.model.placement.data.entity

// The ad unit (value) a placement takes, the kind of full-screen ad it shows (adKey) and the ad's source.
data class AdSlot(val value: String, val adKey: String = "", val adSource: String = "")
