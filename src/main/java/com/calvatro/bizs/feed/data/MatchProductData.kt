/*
 * Wraps the list of product entries that Moshi reads from JSON.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchProductData(
    val videos: List<MatchProductInfo>
) {
}
