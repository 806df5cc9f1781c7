/*
 * Request body holding one integer sex code, serialized under the key "sex".
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSexParams (@Json(name = "sex") val sex: Int)
