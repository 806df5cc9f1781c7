/*
 * Request body carrying seven profile fields: six strings and an integer sex code. Every property
 * is non-null, so each key must be present in the JSON.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserInfo (@Json(name = "userName") val userName: String,
                           @Json(name = "email") val email: String,
                           @Json(name = "mobile") val mobile: String,
                           @Json(name = "description") val description: String,
                           @Json(name = "sex") val sex: Int,
                           @Json(name = "location") val location: String,
                           @Json(name = "school") val school: String)
