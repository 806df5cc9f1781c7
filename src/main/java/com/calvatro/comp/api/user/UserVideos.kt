/*
 * Pairs a Paging value with a list of UserVideoInfo, read from the JSON keys page and videos.
 */
package com.calvatro.comp.api.user

import com.calvatro.comp.api.model.Paging
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserVideos(
    @Json(name = "page") val page: Paging,
    @Json(name = "videos") val videos: List<UserVideoInfo>
)
