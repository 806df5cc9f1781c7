/*
 * Holds a page number, its paging items and the hasMore flag.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedData(
    val hasMore: Boolean,
    val page: Int,
    val pagingItems: List<FeedPagingItem>
)
