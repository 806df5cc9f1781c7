package com.calvatro.comp.api.journey

import android.os.Parcelable
import f.y.a.Json
import f.y.a.JsonClass
import k.a.b.Parcelize

/**
 * Parsed by PagingJsonAdapter, which requires all three integer fields.
 */
@JsonClass(generateAdapter =  true)
@Parcelize
data class Paging(
  @Json(name = "offset") val offset: Int,
  @Json(name = "limit") val limit: Int,
  @Json(name = "total") val total: Int
) : Parcelable
