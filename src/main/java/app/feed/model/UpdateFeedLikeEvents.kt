/*
 * Immutable pair of a position and a like flag, compared by value.
 */
package app.feed.model

data class UpdateFeedLikeEvents(
    val position: Int,
    val isLike: Boolean
)
