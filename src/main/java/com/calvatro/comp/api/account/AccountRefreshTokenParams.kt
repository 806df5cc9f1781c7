/*
 * Request body holding only the uid, which Moshi serializes under the key "uid".
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountRefreshTokenParams(
        @Json(name = "uid") val uid: String
)
