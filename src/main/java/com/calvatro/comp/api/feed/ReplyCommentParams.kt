/*
 * Holds three required strings, each under a JSON key equal to its property name.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyCommentParams(
    @Json(name = "vid") val vid: String,
    @Json(name = "comment") val comment: String,
    @Json(name = "commentId") val commentId: String
)
