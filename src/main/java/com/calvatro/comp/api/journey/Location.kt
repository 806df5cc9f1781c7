/*
 * Describes one location with float coordinates, an integer category and string address parts.
 * Moshi reads it from JSON under the matching key names, and Android passes it between components
 * as a Parcelable.
 */
package com.calvatro.comp.api.journey

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Every field is non-null and has no default, so each value must be supplied when a Location is
 * constructed.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Location(
	@Json(name = "latitude") val latitude: Float,
	@Json(name = "longitude") val longitude: Float,
	@Json(name = "category") val category: Int,
	@Json(name = "address") val address: String,
	@Json(name = "country") val country: String,
	@Json(name = "provice") val provice: String,
	@Json(name = "city") val city: String,
	@Json(name = "district") val district: String,
	@Json(name = "street") val street: String,
	@Json(name = "cityCode") val cityCode: String,
	@Json(name = "adCode") val adCode: String,
	@Json(name = "poiName") val poiName: String,
	@Json(name = "aoiName") val aoiName: String,
	@Json(name = "locationCovers") val locationCovers: String,
	@Json(name = "locationLevel") val locationLevel: String
) : Parcelable
