/*
 * Banner entry whose adId and aId may be null, while the six other text fields are non-null
 * strings.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerData(
    val adId: String?,
    val aId: String?,
    val imagePath: String,
    val content: String,
    val url: String,
    val displayType: String,
    val tag: String,
    val extraInfo: String
)
