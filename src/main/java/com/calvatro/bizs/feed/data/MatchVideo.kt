/*
 * Holds one video with its like count and changeable follow state.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchVideo(
    val campaignLikeCount: Int,
    var followState: Int,
    val video: MatchVideoInfo
) {
}
