/*
 * Immutable track record whose JSON adapter Moshi codegen generates.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackData(val trackName: String, val trackIcon: String?, val trackCode: String)
