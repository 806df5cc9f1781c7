/*
 * Request for login with phone and password; all three fields are required, and loginType is
 * written as a JSON number.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhonePwdLoginParams(
        @Json(name = "mobile") val mobile: String,
        @Json(name = "password") val password:String,
        @Json(name = "loginType") val loginType:Int
)
