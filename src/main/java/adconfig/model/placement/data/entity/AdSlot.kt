package adconfig.model.placement.data.entity

// The ad a placement takes (EventMapper.mapEvent): the kind of ad it shows (adKey), its ad unit (value)
// and the config's count.
data class AdSlot(val adKey: String, val value: String, val count: Int)
