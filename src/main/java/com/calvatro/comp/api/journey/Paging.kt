/*
 * Carries a page's offset, limit and total, mapped from same-named JSON keys and passable as an
 * Android Parcelable.
 */
package com.calvatro.comp.api.journey

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter =  true)
@Parcelize
data class Paging(
  @Json(name = "offset") val offset: Int,
  @Json(name = "limit") val limit: Int,
  @Json(name = "total") val total: Int
) : Parcelable
