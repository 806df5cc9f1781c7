/*
 * Mutable banner record whose TypedEntry kind is always 3.
 */
package app.feed.model

class BannerEntry : TypedEntry {
    var offset: Long = 0
    var length: Long = 0
    var limit: Long = 0
    var token: String = ""

    override val kind: Int
        get() = 3
}
