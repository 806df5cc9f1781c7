package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

/**
 *Desc: 热搜话题信息包装
 */
@JsonClass(generateAdapter = true)
data class HotTopicData(val tags: List<HotTopicTag>)
