/*
 * Pairs two required strings serialized under the JSON keys "mobile" and "code".
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindPhoneParams(
        @Json(name = "mobile")val mobile : String,
        @Json(name = "code")val code : String
)
