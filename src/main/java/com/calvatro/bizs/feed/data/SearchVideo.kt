/*
 * Holds one video search result, read from JSON by SearchVideoJsonAdapter and passable between
 * Android components as a Parcelable.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchVideo(
    val vid: String,
    val videoUrl: String,
    val videoDesc: String,
    val videoTitle: String,
    val coverUrl: String
) : Parcelable
