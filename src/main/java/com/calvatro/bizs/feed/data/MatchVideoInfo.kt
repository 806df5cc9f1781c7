package com.calvatro.bizs.feed.data

import android.os.Parcelable

import com.calvatro.comp.api.model.Author

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

/**
 * @Description 视频的一些信息
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MatchVideoInfo(
    @Json(name = "vid") val vid: String, // 视频Id
    @Json(name = "videoUrl") val videoUrl: String, // 视频url地址
    @Json(name = "author") val author: Author, // 作者的信息
    @Json(name = "videoDesc") val videoDesc: String,
    @Json(name = "videoTitle") val videoTitle: String,
    @Json(name = "likeCount") val likeCount: Long, // 点赞数
    @Json(name = "commentCount") val commentCount: Long, // 评论数
    @Json(name = "forwardCount") val forwardCount: Long, // 转发总数
    @Json(name = "favoriteCount") val favoriteCount: Long, // 收藏总数
    @Json(name = "coverUrl") val coverUrl: String,
    @Json(name = "isFavorite") var isFavorite: Boolean, // 是否已收藏
    @Json(name = "isLike") var isLike: Boolean, // 是否已点赞

    @Json(name = "locations") val location: List<VideoLocation>, // 上传位置信息

    @Json(name = "isFollow") var isFollow: Boolean?, // 是否已关注

    @Json(name = "tags") val topicTags: List<String>?, // 标签话题
    @Json(name = "srcInfo") var srcInfo: Map<String, VideoSrcInfo>? // 视频源信息
) : Parcelable
