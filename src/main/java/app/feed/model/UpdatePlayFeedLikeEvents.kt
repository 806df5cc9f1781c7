/*
 * Same shape as UpdateFeedLikeEvents, but it never equals one holding the same values.
 */
package app.feed.model

data class UpdatePlayFeedLikeEvents(
    val position: Int,
    val isLike: Boolean
)
