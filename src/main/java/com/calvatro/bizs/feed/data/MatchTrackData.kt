/*
 * Holds a track's begin and end date strings with its videos.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchTrackData(
    val beginDate: String,
    val endDate: String,
    val videos: List<MatchVideo>
) {
}
