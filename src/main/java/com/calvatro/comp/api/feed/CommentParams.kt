/*
 * Pairs a vid with comment text under JSON keys of the same names.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentParams(
    @Json(name = "vid") val vid: String,
    @Json(name = "comment") val comment: String
)
