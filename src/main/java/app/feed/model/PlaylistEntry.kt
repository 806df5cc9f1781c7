/*
 * Mutable playlist record with TypedEntry kind fixed at 1, holding metadata and counters that
 * default to null or zero.
 */
package app.feed.model

import java.util.ArrayList

class PlaylistEntry : TypedEntry {
    var title: String? = null
    var subtitle: String? = null
    var author: String? = null
    var thumbnail: String? = null
    var lastUpdated: String? = null
    var totalDuration: Long = 0
    var viewCount: Long = 0
    var createTime: Long = 0
    var page: Int = 0
    var pageCount: Int = 0
    var itemCount: Int = 0
    var owner: String? = null
    var playCount: Long = 0
    var trackCount: Int = 0
    var updatedAt: Long = 0
    var status: Int = 0
    /**
     * The list stays null, not empty, until assigned, so readers must handle both a missing list
     * and an empty one.
     */
    var items: ArrayList<VideoEntry>? = null

    override val kind: Int
        get() = 1
}
