/*
 * Holds weekly and monthly like counts and ranks, period bounds kept as text, and a campaign flag.
 * Every field is required.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonClass

/**
 * Moshi finds the adapter for this type by looking up PopularityJsonAdapter in this package.
 */
@JsonClass(generateAdapter = true)
data class Popularity(
    val weeklyLikeCount: Int,
    val weeklyDiffRankFirst: Int,
    val monthlyLikeCount: Int,
    val monthlyDiffRankFirst: Int,
    val beginDate: String,
    val endDate: String,
    val month: String,
    val weeklyRank: Int,
    val monthlyRank: Int,
    val isCampaign: Boolean,
    val monthBeginDate: String,
    val monthEndDate: String
)
