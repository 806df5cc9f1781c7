/*
 * Wraps one FeedVideoInfo so it can be read from JSON through Moshi and passed in an Android
 * Parcel.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ADVideoInfo(
    val video: FeedVideoInfo
) : Parcelable
