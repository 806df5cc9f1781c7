/*
 * Request body that holds one login token, sent under the JSON key loginToken.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneLoginParams(
        @Json(name = "loginToken") val token:String
)
