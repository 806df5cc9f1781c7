/*
 * Paged list of video entries, sent together with the page number and the total count.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCollectVideos (@Json(name = "page") val page: Int,
                              @Json(name = "total") val total: Int,
                              @Json(name = "videos") val videos: List<UserVideoInfo>)
