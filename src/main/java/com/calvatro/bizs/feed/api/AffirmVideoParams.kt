/*
 * Moshi-serializable pair of a video id and a status defaulting to CREATED.
 */
package com.calvatro.bizs.feed.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffirmVideoParams(
    val vid: String = "",
    val status: String = "CREATED",
)
