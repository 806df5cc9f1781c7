/*
 * Moshi-serializable pair of a user id and a follow flag, both required.
 */
package com.calvatro.bizs.feed.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowParams(val uid: String, val isFollow: Boolean)
