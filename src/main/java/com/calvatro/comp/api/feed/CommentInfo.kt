/*
 * Describes one feed comment, with its author, text, reply and origin links and its sub-comment
 * count, mapped from JSON by field name.
 */
package com.calvatro.comp.api.feed

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into a Parcel, so instances can be put into Android
 * Bundles and Intents.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CommentInfo(
    @Json(name = "commentId") val commentId: String,
    @Json(name = "uid") val uid: String,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "subComCount") val subComCount: Long,
    @Json(name = "comment") val commentContent: String,
    @Json(name = "replyId") val replyId: String,
    @Json(name = "avatarUrl") val avatarUrl: String,
    @Json(name = "userName") val userName: String,
    @Json(name = "originUserName") val originUserName: String,
    @Json(name = "originUid") val originUid: String,
) : Parcelable
