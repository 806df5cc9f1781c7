/*
 * Wraps a list of FeedVideoInfo read from JSON key videos; Moshi-generated adapter and Parcelable
 * support.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchVideoList(
    @Json(name = "videos")
    val videos: List<FeedVideoInfo>
) : Parcelable
