/*
 * Holds two required values, vid and favorite, with no defaults, so JSON input must supply both.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteParams(
        @Json(name = "vid") val vid: String,
        @Json(name = "favorite") val favorite: Int)
