/*
 * Request parameters where page defaults to 0 when omitted; Parcelize makes them Parcelable.
 */
package com.calvatro.comp.api.feed

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CommentsRequestParams(
    val page: Int = 0,
    val vid: String
) : Parcelable
