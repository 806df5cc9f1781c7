/*
 * Page of FeedVideoInfo from JSON videos plus the isHaveNext flag; Parcelable with a generated
 * Moshi adapter.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TopicVideoData(
  @Json(name = "videos")
  val videos: List<FeedVideoInfo>,
  @Json(name = "isHaveNext")
  val isHaveNext: Boolean
) : Parcelable
