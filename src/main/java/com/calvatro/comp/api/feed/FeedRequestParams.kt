/*
 * Every field has a default, so both FeedRequestParams() and the JSON object {} give page 0,
 * filterType 0 and vSession null.
 */
package com.calvatro.comp.api.feed

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FeedRequestParams(
        val page: Int = 0,
        val filterType: Int = 0,
        val vSession: String? = null
) : Parcelable
