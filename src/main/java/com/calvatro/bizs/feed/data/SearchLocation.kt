package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * All fields are non-null and have no defaults, so any JSON source must supply every key;
 * Parcelize provides the Parcelable implementation.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SearchLocation(
    val latitude: Double, //纬度
    val longitude: Double, //经度
    val category: Int, //地址类别
    val address: String, //具体地址
    val country: String, //所属国家
    val province: String, //所属省
    val pCode: String, //省编码
    val city: String, //城市
    val cityCode: String, //城市编码
    val district: String, //区/县
    val street: String, //街道
    val adCode: String, //行政区编码
    val poiName: String, //点poi名称
    val aoiName: String, //点aoi名称
    val lid: String, //地址id
    val coverUrl: List<String>, //封面
    val locationLevel: Int, //位置层级
) :Parcelable
