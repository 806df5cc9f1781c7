/*
 * Holds one page of feed results, with its session, total, page number and videos; Moshi generates
 * its JSON adapter, and it is Parcelable.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FeedVideoList(
    @Json(name = "session") val session: String,
    @Json(name = "total") val total: Int,
    @Json(name = "page") val page: Int,
    @Json(name = "videos") val videos: List<FeedVideoInfo>,
) : Parcelable
