/*
 * Holds a single description string, sent under the JSON key description.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDescParams(
    @Json(name = "description") val description: String
)
