/*
 * Holds one page of follow results: its [Paging] position and the listed users, read from the JSON
 * keys page and users.
 */
package com.calvatro.comp.api.user

import com.calvatro.comp.api.model.Paging
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowData(@Json(name = "page") val page: Paging,
                      @Json(name = "users") val userList: List<UserInfo>)
