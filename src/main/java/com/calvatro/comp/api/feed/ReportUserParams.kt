/*
 * Holds three required strings; vid is serialized under the JSON key "rid", and the others under
 * their own names.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportUserParams(
    @Json(name = "rid") val vid: String,
    @Json(name = "type") val type: String,
    @Json(name = "content") val content: String,
)
