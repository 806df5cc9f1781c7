/*
 * An immutable tag record with an id, a name and a Boolean tagType, made parcelable through
 * Parcelize and marked for a generated Moshi adapter.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VideoTag(
        val id: String,
        val name: String,
        val tagType: Boolean
) : Parcelable
