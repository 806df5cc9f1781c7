/*
 * Login request body, in which the code property is sent under the JSON name "token".
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WChatLoginParams(
    @Json(name = "token") val code: String,
    @Json(name = "loginType") val loginType: Int
)
