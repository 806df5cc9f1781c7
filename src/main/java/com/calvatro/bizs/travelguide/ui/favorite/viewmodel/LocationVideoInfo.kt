/*
 * Holds one video's text, links, author, four counters and tagged locations. Moshi reads it from
 * JSON, Android passes it between components as a Parcelable, and a paged list compares it as an
 * item. Item identity comes from vid alone, while content equality takes in every property.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import android.os.Parcelable
import app.paging.PagedItem
import com.calvatro.comp.api.model.Author
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LocationVideoInfo(@Json(name = "vid") val vid: String,
                             @Json(name = "videoUrl") val videoUrl: String,
                             @Json(name = "author") val author: Author,
                             @Json(name = "videoDesc") val videoDesc: String,
                             @Json(name = "videoTitle") val videoTitle: String,
                             @Json(name = "likeCount") val likeCount: Long,
                             @Json(name = "commentCount") val commentCount: Long,
                             @Json(name = "forwardCount") val forwardCount: Long,
                             @Json(name = "favoriteCount") val favoriteCount: Long,
                             @Json(name = "coverUrl") val coverUrl: String,
                             @Json(name = "goodsUrl") val goodsUrl: String,
                             val locations: List<LocationInfo>) : PagedItem, Parcelable {

    /**
     * Two entries count as the same item when both are LocationVideoInfo with equal vid, even if
     * counters or text differ.
     */
    override fun isItemSame(otherItem: PagedItem): Boolean {
        return otherItem is LocationVideoInfo && otherItem.vid == vid
    }

    /**
     * Uses the data class equals, so all twelve constructor properties must match, including
     * author and the locations list, for the content to count as unchanged.
     */
    override fun isContentSame(otherItem: PagedItem): Boolean {
        return otherItem is LocationVideoInfo && otherItem == this
    }

    /**
     * Derives the id from the vid string's hash, so equal vids always give equal ids, in step with
     * isItemSame.
     */
    override fun getItemId(): Long {
        return vid.hashCode().toLong()
    }
}
