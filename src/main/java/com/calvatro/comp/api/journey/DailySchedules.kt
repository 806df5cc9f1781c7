package com.calvatro.comp.api.journey

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

/**
 * @property day        每日行程序号
 * @property locations  每日行程地点
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DailySchedules(
    @Json(name = "day") val day: String,
    @Json(name = "locations") val locations: List<Location>
) : Parcelable
