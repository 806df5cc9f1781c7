/*
 * Holds paging details and a required schedule list, read from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package com.calvatro.comp.api.journey

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class JourneyListInfoResult(
	@Json(name = "page") val page: Paging,
	@Json(name = "schedules") val schedules: List<Schedule>
) : Parcelable
