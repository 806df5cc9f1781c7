/*
 * Holds one video record decoded from JSON by Moshi: the author, engagement counters, review
 * status, locations, tags, source info keyed by string, and two optional ad payloads.
 */
package com.calvatro.comp.api.user

import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.account.PauseADResult
import com.calvatro.comp.api.model.Author
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. Every non-nullable property here has no default, so
 * the JSON must supply it non-null or decoding fails; only adInfo and advInfo may be missing or
 * null. The keys "locations" and "tags" fill location and topicTags. The var properties can be
 * changed after decoding.
 */
@JsonClass(generateAdapter = true)
data class UserVideoInfo(
    @Json(name = "vid")
    val vid: String,
    @Json(name = "videoUrl")
    val videoUrl: String,
    @Json(name = "author")
    val author: Author,
    @Json(name = "videoDesc")
    val videoDesc: String,
    @Json(name = "videoTitle")
    val videoTitle: String,
    @Json(name = "likeCount")
    val likeCount: Long,
    @Json(name = "commentCount")
    val commentCount: Long,
    @Json(name = "forwardCount")
    val forwardCount: Long,
    @Json(name = "favoriteCount")
    val favoriteCount: Long,
    @Json(name = "coverUrl")
    val coverUrl: String,
    @Json(name = "examineType")
    val examineType: Int,
    @Json(name = "examineTypeName")
    val examineTypeName: String,
    @Json(name = "refuseReason")
    val refuseReason: String,
    @Json(name = "goodsUrl")
    val goodsUrl: String,
    @Json(name = "isFavorite")
    var isFavorite: Boolean,
    @Json(name = "isLike")
    var isLike: Boolean,
    @Json(name = "locations")
    val location: List<VideoLocation>,
    @Json(name = "tags")
    val topicTags: List<String>,
    @Json(name = "isFollow")
    var isFollow: Boolean,
    @Json(name = "srcInfo")
    var srcInfo: Map<String, VideoSrcInfo>,
    @Json(name = "adInfo")
    var adInfo: ADResult?,
    @Json(name = "advInfo")
    var advInfo: PauseADResult?,
)
