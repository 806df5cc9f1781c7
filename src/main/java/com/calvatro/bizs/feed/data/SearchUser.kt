/*
 * Carries one user from a search result, parsed from JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

/**
 * No field is nullable or has a default, so Moshi's generated adapter rejects JSON that omits any
 * field or sends null; only isFollow and verifyTag can change after parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SearchUser(
    val userName: String,
    val uid: String,
    val mobile: String,
    val description: String,
    val sex: String,
    val birthYear: String,
    val birthMonth: String,
    val birthDay: String,
    val avatarUrl: String,
    val location1: String,
    val location2: String,
    val location3: String,
    val likeCount: String,
    val followCount: String,
    val fansCount: String,
    var isFollow: Boolean,
    var verifyTag: Int

) : Parcelable
