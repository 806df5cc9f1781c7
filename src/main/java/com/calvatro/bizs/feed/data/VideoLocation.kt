/*
 * Holds a video's coordinates, address parts, region codes, place names and cover URL list. Moshi
 * generates its JSON adapter, and Parcelize lets it pass between Android components as a
 * Parcelable.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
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
