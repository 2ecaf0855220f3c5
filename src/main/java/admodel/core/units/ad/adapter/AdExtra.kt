package admodel.core.units.ad.adapter

// Extra data an AdOutput may carry with its ad; nothing in the app sets any.
class AdExtra
