/*
 * Request with one field, whose mobile property is carried under the JSON key passWord.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPhoneParams(
        @Json(name = "passWord") val mobile:String
)
