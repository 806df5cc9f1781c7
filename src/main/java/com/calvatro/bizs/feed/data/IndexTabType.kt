/*
 * Holds a tab's display name and its integer type, decoded by Moshi.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndexTabType(val name: String, val type: Int)
