/*
 * Immutable pair of a position and a favorite flag, compared by value.
 */
package app.feed.model

data class UpdateFeedEvents(
    val position: Int,
    val isFavorite: Boolean
)
