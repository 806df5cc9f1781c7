/*
 * Holds three required strings, vid, type and content, each under a JSON key equal to its name.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportVideoParams(
    @Json(name = "vid") val vid: String,
    @Json(name = "type") val type: String,
    @Json(name = "content") val content: String,
)
