/*
 * Holds one page of comments with a total; JSON key "comments" fills commentItems, and Parcelize
 * makes it Parcelable.
 */
package com.calvatro.comp.api.feed

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CommentList(
    @Json(name = "total") val total: Long,
    @Json(name = "page") val page: Long,
    @Json(name = "comments") val commentItems: List<CommentItemInfo>
) : Parcelable
