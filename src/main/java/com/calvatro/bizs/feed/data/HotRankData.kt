package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

/**
 *Desc: 热榜信息包装
 */
@JsonClass(generateAdapter = true)
data class HotRankData(val users: List<HotRankUser>)
