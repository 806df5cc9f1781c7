package com.calvatro.bizs.feed.data

import android.os.Parcelable
import f.y.a.JsonClass
import k.a.b.Parcelize

/**
 * Each paging field is a non-null Int with no default value.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PageInfo(
	val offset: Int,
	val limit: Int,
	val total: Int
) : Parcelable
