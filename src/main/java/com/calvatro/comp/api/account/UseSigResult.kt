/*
 * Holds the user signature string that is read from the "userSig" JSON field.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UseSigResult(@Json(name = "userSig") val userSig: String)
