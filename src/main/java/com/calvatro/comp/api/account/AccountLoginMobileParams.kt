/*
 * Request body for mobile login, holding a phone number and an SMS code, serialized by Moshi.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLoginMobileParams(
    @Json(name = "mobile") val mobile: String,
    @Json(name = "smsCode") val smsCode: String
)
