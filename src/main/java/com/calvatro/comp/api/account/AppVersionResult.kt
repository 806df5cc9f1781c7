/*
 * Holds one required string, serialized under the JSON key "version" by
 * AppVersionResultJsonAdapter.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionResult(
        @Json(name = "version")
        val version : String
)
