/*
 * Holds a video's url, width and height; @JsonClass lets Moshi use VideoSrcInfoJsonAdapter, and
 * @Parcelize supplies the Parcelable code.
 */
package com.calvatro.comp.api.user

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class VideoSrcInfo(
        val url: String,
        val width: Int,
        val height: Int,
) : Parcelable
