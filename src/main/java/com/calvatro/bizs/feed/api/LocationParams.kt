/*
 * Location record with coordinates, a category code, address parts from country down to street,
 * and poiName, aoiName and lid strings, usable in Android Parcels and with Moshi.
 */
package com.calvatro.bizs.feed.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so JSON may omit any key.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LocationParams(
    val latitude: Double=0.0,              //纬经度
    val longitude: Double=0.0,
    val category: Int=0,
    val address: String="",
    val country: String="",                //国
    val provice: String="",                //省
    val city: String="",                   //市
    val district: String="",               //县/区
    val street: String="",
    val cityCode: String="",               //城市代码
    val adCode: String="",

    val poiName: String="",
    val aoiName: String="",
    val lid: String=""
) : Parcelable
