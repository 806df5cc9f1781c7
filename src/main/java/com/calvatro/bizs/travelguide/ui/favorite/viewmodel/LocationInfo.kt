/*
 * Describes one saved place: coordinates, administrative names with their codes, point and area
 * names, cover image URLs and a level, all non-null.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, and generateAdapter
 * makes Moshi use LocationInfoJsonAdapter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val category: Int,
    val address: String,
    val country: String, // 国家
    val province: String, // 省或直辖市

    val pCode: String, // 省或直辖市级别cityCode
    val city: String, // 地级市或县
    val cityCode: String, // 地级市或县级别cityCode
    val district: String, // 区 或县

    val street: String, // 街道
    val adCode: String, // 街道级别cityCode

    val poiName: String, // 地点名称
    val aoiName: String, // 地点所在区域名称 aoi>poi
    val lid: String,

    val coverUrl: List<String>,
    val locationLevel: Int
) : Parcelable
