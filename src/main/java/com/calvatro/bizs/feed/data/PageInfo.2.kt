package com.calvatro.bizs.feed.data

/**
 * No defaults: the adapter rejects JSON that lacks any of these three fields.
 */
data class PageInfo(
    val offset: Int,
    val limit: Int,
    val total: Int
)
