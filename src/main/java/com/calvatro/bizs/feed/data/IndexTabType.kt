package com.calvatro.bizs.feed.data

import f.y.a.JsonClass

/**
 * Both fields are required; a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class IndexTabType(val name: String, val type: Int)
