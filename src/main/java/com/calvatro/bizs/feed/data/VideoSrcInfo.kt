/*
 * An immutable record of a URL with a width and a height, made parcelable through Parcelize and
 * marked for a generated Moshi JSON adapter.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VideoSrcInfo(
        val url: String,
        val width: Int,
        val height: Int
) : Parcelable
