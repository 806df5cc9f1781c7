package com.calvatro.bizs.feed.api

import f.y.a.JsonClass

/**
 * Both fields have defaults, so JSON missing either key still parses.
 */
@JsonClass(generateAdapter = true)
data class AffirmVideoParams(
    val vid: String = "",
    val status: String = "CREATED",
)
