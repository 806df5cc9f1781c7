package com.calvatro.bizs.feed.api

import com.squareup.moshi.JsonClass

/**
 * 搜索定位参数
 */
@JsonClass(generateAdapter = true)
data class SearchLocationParams(
    val page: Int= 0,
    val keyword: String = ""
)
