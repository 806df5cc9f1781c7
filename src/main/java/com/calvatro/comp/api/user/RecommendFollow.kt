package com.calvatro.comp.api.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Recommend Follow Models
 */
@JsonClass(generateAdapter = true)
data class RecommendFollow(@Json(name = "isHaveNext") val isHaveNext: Boolean,
                           @Json(name = "users") val userList: List<UserInfo>)
