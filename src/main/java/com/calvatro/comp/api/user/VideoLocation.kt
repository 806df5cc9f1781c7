/*
 * Holds one video's location: coordinates, a category code, address parts from country down to
 * street, area codes, place names, lid and cover URLs. It can be passed in Android parcels and
 * serialized with Moshi.
 */
package com.calvatro.comp.api.user

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoLocation(
    val latitude: Double,
    val longitude: Double,
    val category: Int,
    val address: String,
    val country: String,
    val province: String,
    val pCode: String,
    val city: String,
    val cityCode: String,
    val district: String,
    val street: String,
    val adCode: String,
    val poiName: String,
    val aoiName: String,
    val lid: String,
    val coverUrl: List<String>
) : Parcelable
