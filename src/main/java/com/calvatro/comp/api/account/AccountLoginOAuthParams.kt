/*
 * OAuth login request body with an authorization code string and an integer platform, serialized
 * by Moshi.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLoginOAuthParams(
    @Json(name = "code") val code: String,
    @Json(name = "platform") val platform: Int
)
