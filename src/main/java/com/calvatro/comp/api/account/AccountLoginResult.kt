package com.calvatro.comp.api.account

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

//基本登录信息
@JsonClass(generateAdapter = true)
@Parcelize
data class AccountLoginResult(
        @Json(name = "accessToken") val accessToken: String,
        @Json(name = "tokenTTL") val tokenTTL: String,
        @Json(name = "userName") val userName: String,
        @Json(name = "uid") val uid: String,
        @Json(name = "isNew") val isNew: Boolean,
        @Json(name = "userSig") val userSig: String,
        @Json(name = "avatarUrl") val avatarUrl: String
) : Parcelable
