package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

/**
 *Desc: 热搜用户信息
 */
@JsonClass(generateAdapter = true)
data class HotRankUser(
    val uid: String,
    val userName: String,
    val avatarUrl: String,
    val likeCount: Int,
    val trend: Int,
    var verifyTag: Int?
)
