/*
 * Holds one author record that Moshi's generated adapter reads from JSON and that can travel in
 * Android parcels; only the three nullable image fields have defaults.
 */
package com.calvatro.comp.api.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Author(
    @Json(name = "uid") val uid: String,
    @Json(name = "name") val name: String,
    @Json(name = "avatar") val Avatar: String? = null,
    @Json(name = "avatarUrl") val avatarUrl: String? = null,
    @Json(name = "coverUrl") val coverUrl: String? = null,
    @Json(name = "verifyTag") val verifyTag: Int
) : Parcelable
