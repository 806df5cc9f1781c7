/*
 * Search result with optional video, user and location lists, each null when its key is absent.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SynthesizeSearchResult(
  val videos: List<SearchVideo>?,
  val users: List<SearchUser>?,
  val locations: List<SearchLocation>?
) : Parcelable
