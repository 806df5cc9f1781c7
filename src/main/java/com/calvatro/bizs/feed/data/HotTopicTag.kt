/*
 * Holds one tag's name, count and rank, decoded from JSON by Moshi.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTopicTag(val name: String, val count: Int, val rank: Int)
