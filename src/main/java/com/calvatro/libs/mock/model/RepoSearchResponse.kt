package com.calvatro.libs.mock.model

import f.y.a.Json
import f.y.a.JsonClass

/**
 * Every property has a default, so each JSON key may be absent.
 */
@JsonClass(generateAdapter = true)
data class RepoSearchResponse(
    @Json(name = "total_count") val total: Int = 0,
    @Json(name = "items") val items: List<Repo> = emptyList(),
    val nextPage: Int? = null,
)
