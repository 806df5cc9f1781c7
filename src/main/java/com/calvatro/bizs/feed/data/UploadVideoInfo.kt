/*
 * Holds eleven non-null String properties. @Parcelize makes it Parcelable for Android Bundles and
 * Intents, and Moshi codegen generates its JSON adapter.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UploadVideoInfo(
    val assetId: String,
    val vid: String,
    val uploadUrl: String,
    val ak: String,
    val sk: String,
    val securityToken: String,
    val bucket: String,
    val objectKey: String,
    val endPoint: String,
    val location: String,
    val projectId: String
) : Parcelable
