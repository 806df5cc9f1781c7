package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Each paging field is a non-null Int with no default value.
 * No defaults: the adapter rejects JSON that lacks any of these three fields.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PageInfo(
	val offset: Int,
	val limit: Int,
	val total: Int
) : Parcelable
