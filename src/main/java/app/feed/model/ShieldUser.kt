/*
 * Immutable pairing of a position with a vid string, compared by value.
 */
package app.feed.model

data class ShieldUser(
    val position: Int,
    val vid: String
)
