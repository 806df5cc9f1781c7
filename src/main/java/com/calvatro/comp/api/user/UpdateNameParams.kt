/*
 * Holds the new user name, sent under the JSON key userName.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateNameParams(
    @Json(name = "userName") val userName: String
)
