/*
 * Holds the required list of VideoTag read from JSON key tags.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicData(
  val tags: List<VideoTag>
)
