/*
 * Pairs two required strings serialized under the JSON keys "accessToken" and "uid".
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutParams(
        @Json(name = "accessToken")val accessToken : String,
        @Json(name = "uid")val uid : String
)
