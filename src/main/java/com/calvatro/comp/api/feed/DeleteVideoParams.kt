/*
 * Holds one required string, vid, which Moshi reads and writes under the JSON key vid.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteVideoParams(
        @Json(name = "vid") val vid: String)
