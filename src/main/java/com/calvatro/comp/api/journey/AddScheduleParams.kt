package com.calvatro.comp.api.journey

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

/**
 * 添加行程的请求体
 *
 * @property name                   行程名称
 * @property destinationCity        目的地城市
 * @property destinationCityCode    目的地城市代码
 * @property dailySchedules         每日行程
 * @property users                  同行人
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AddScheduleParams(
    @Json(name = "name") val name: String,
    @Json(name = "destinationCity") val destinationCity: String,
    @Json(name = "destinationCityCode") val destinationCityCode: String,
    @Json(name = "dailySchedules") val dailySchedules: List<DailySchedules>?,
    @Json(name = "users") val users: List<User>?
) : Parcelable
