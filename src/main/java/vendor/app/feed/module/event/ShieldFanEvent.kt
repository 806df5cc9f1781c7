package vendor.app.feed.module.event

/**
 * A user was blocked from a profile opened at this position of a list, for this video.
 */
data class ShieldFanEvent(val position: Int, val vid: String)
