/*
 * Holds a refresh token and its TTL, both strings that Moshi reads from JSON.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountRefreshTokenResult(
        @Json(name = "refreshToken") val refreshToken: String,
        @Json(name = "tokenTTL") val tokenTTL: String
)
