/*
 * Feedback request that pairs a mobile number with a free-text description; both are required
 * non-null strings.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionParams(
        @Json(name = "mobile") val mobile: String,
        @Json(name = "description") val description:String
)
