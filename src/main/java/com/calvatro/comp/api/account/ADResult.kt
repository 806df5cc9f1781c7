/*
 * Immutable ad record with five required string fields, read from JSON by Moshi and made
 * Parcelable so it can be passed in Android bundles.
 */
package com.calvatro.comp.api.account

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ADResult(
    @Json(name = "imagePath") val imagePath: String,
    @Json(name = "content") val content: String,
    @Json(name = "url") val url: String,
    @Json(name = "displayType") val displayType: String,
    @Json(name = "tag") val tag: String
) : Parcelable
