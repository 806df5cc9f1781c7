/*
 * Wraps a list of feed videos under the JSON key videos, which matches the property name.
 * Parcelize makes the class Parcelable.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LocationVideoData(@Json(name = "videos") val videos: List<FeedVideoInfo>) : Parcelable
