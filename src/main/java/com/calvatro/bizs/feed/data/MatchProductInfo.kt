/*
 * Holds one ranked product entry; only followState can change after decoding.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchProductInfo(
    val video: MatchVideoInfo,
    val campaignLikeCount: Int,
    val rank: Int,
    var followState: Int,
    val trackName: String
) {
}
