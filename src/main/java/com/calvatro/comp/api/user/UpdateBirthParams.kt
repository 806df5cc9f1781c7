/*
 * Holds a birth date as three integers, read and written under the JSON keys birthYear, birthMonth
 * and birthDay.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBirthParams(
    @Json(name = "birthYear") val birthYear: Int,
    @Json(name = "birthMonth") val birthMonth: Int,
    @Json(name = "birthDay") val birthDay: Int
)
