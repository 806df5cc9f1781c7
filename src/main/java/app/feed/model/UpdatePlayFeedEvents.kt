/*
 * Same shape as UpdateFeedEvents, but it never equals one holding the same values.
 */
package app.feed.model

data class UpdatePlayFeedEvents(
    val position: Int,
    val isFavorite: Boolean
)
