/*
 * Two required fields, vid and like, read and written under JSON keys of the same names.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeParams(
        @Json(name = "vid") val vid: String,
        @Json(name = "like") val like: Int)
