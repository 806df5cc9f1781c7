/*
 * Holds one page of repository search results, with JSON names mapped for Moshi's generated
 * adapter.
 */
package com.calvatro.libs.mock.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepoSearchResponse(
    @Json(name = "total_count") val total: Int = 0,
    @Json(name = "items") val items: List<Repo> = emptyList(),
    val nextPage: Int? = null,
)
