package com.calvatro.comp.api.user

import com.squareup.moshi.JsonClass

/**
 * Parameters of a follow or unfollow action
 */
@JsonClass(generateAdapter = true)
data class HandleFollowParams(val uid: String, val isFollow: Boolean)
