/*
 * Holds three location strings: location1 has a default used when the JSON omits it, and the other
 * two are required.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateLocationParams(
        @Json(name = "location1") val location1: String = "中国",
        @Json(name = "location2") val location2: String,
        @Json(name = "location3") val location3: String
)
