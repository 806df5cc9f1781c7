/*
 * Holds a page number and a nullable location list, read from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package com.calvatro.comp.api.journey

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class JourneyCityResult(
	@Json(name = "page") val page: Int,
	@Json(name = "locations") val locations: List<Location>?
) : Parcelable
