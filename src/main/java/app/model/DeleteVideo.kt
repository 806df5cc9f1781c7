/*
 * Value holder pairing an Int position with the vid string.
 */
package app.model

data class DeleteVideo(
	val position: Int,
	val vid: String,
)
