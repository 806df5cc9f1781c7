/*
 * Mutable video record with TypedEntry kind fixed at 2; its string fields start null except
 * summary and label, which start empty.
 */
package app.feed.model

class VideoEntry : TypedEntry {
    var coverUrl: String? = null
    var title: String? = null
    var author: String? = null
    var playUrl: String? = null
    var pageIndex: Int = 0
    var category: String? = null
    var channel: String? = null
    var description: String? = null
    var duration: Long = 0
    var createdAt: Long = 0
    var quality: Int = 0
    var timestamp: Long = 0
    var count: Int = 0
    var total: Int = 0
    var index: Int = 0
    var rating: Int = 0
    var viewCount: Long = 0
    var sourceUrl: String? = null
    var preview: String? = null
    var summary: String = ""
    var label: String = ""

    /**
     * A computed getter with no backing field, so every read returns 2 and assignment is
     * impossible.
     */
    override val kind: Int
        get() = 2
}
