package com.calvatro.bizs.feed.data

import android.os.Parcelable
import f.y.a.Json
import f.y.a.JsonClass
import k.a.b.Parcelize

/**
 * The list is required; an empty array parses, but null or a missing key throws.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LocationVideoData(@Json(name = "videos") val videos: List<FeedVideoInfo>) : Parcelable
