/*
 * Holds the video detail record that Moshi's generated adapter parses from JSON, which then serves
 * as a paged list item and passes through a Parcel. The paging diff treats two records as the same
 * item and the same content when their videoId matches. writeToParcel and CREATOR.createFromParcel
 * must match field by field. Booleans travel as 1 or 0, and the location list and the source map
 * travel as a count followed by their entries. The var fields, such as the like, favorite and
 * follow flags, two of the counts, srcInfo and the ad results, can be changed in place after
 * parsing.
 */
package com.calvatro.bizs.feed.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.account.PauseADResult
import com.calvatro.comp.api.model.Author
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.paging.PagedItem

/**
 * Description：视频详情信息
 */
@JsonClass(generateAdapter = true)
data class FeedVideoInfo(
        @Json(name = "vid")
        val videoId: String,

        @Json(name = "videoUrl") //默认播放码流地址
        val videoUrl: String,

        @Json(name = "author")
        val author: Author,  //作者信息

        @Json(name = "videoDesc")
        val videoDesc: String,

        @Json(name = "videoTitle")
        val videoTitle: String,

        @Json(name = "likeCount") //点赞数量
        var likeCount: Long,

        @Json(name = "commentCount") //留言数
        var commentCount: Long,

        @Json(name = "forwardCount")  //分享数
        val forwardCount: Long,

        @Json(name = "favoriteCount") //收藏数
        val favoriteCount: Long,

        @Json(name = "coverUrl") //视频缩略图
        val coverUrl: String,

        @Json(name = "goodsUrl") //视频链接地址
        val goodsUrl: String,

        @Json(name = "isFavorite")
        var favorite: Boolean,  //是否收藏

        @Json(name = "isLike")
        var like: Boolean,     //是否点赞

        @Json(name = "locations")
        val locations: List<VideoLocation>, //视频关联的位置信息

        @Json(name = "tags")
        val topicTags: List<String>,

        @Json(name = "isFollow")
        var follow: Boolean,      //是否关注作者

        @Json(name = "srcInfo")
        var srcInfo: MutableMap<String, VideoSrcInfo>,

        @Json(name = "adInfo")
        var adInfo: ADResult?,

        @Json(name = "advInfo")
        var advInfo: PauseADResult?
) : PagedItem, Parcelable {

    override fun isContentSame(otherItem: PagedItem): Boolean = if (otherItem is FeedVideoInfo) {
        otherItem.videoId == videoId
    } else false

    override fun isItemSame(otherItem: PagedItem): Boolean = if (otherItem is FeedVideoInfo) {
        otherItem.videoId == videoId
    } else false

    /**
     * The Int hash is widened to a Long with its sign kept, so a hash of -5 gives item id -5L.
     */
    override fun getItemId(): Long {
        return videoId.hashCode().toLong()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(videoId)
        writeString(videoUrl)
        writeParcelable(author, flags)
        writeString(videoDesc)
        writeString(videoTitle)
        writeLong(likeCount)
        writeLong(commentCount)
        writeLong(forwardCount)
        writeLong(favoriteCount)
        writeString(coverUrl)
        writeString(goodsUrl)
        // Booleans are stored as ints, and the reader turns any non-zero value back into true.
        writeInt(if (favorite) 1 else 0)
        writeInt(if (like) 1 else 0)
        // The count comes first so the reader knows how many VideoLocation entries follow. Each
        // entry is written without a class name, so the reader calls the VideoLocation creator
        // directly.
        writeInt(locations.size)
        locations.forEach { it.writeToParcel(dest, 0) }
        writeStringList(topicTags)
        writeInt(if (follow) 1 else 0)
        // The map is written as its size, then a key string and a VideoSrcInfo for each entry, in
        // the map's iteration order.
        writeInt(srcInfo.size)
        srcInfo.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, 0)
        }
        // Both ad results are nullable. writeParcelable handles null, and readParcelable with a
        // class loader restores it.
        writeParcelable(adInfo, flags)
        writeParcelable(advInfo, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedVideoInfo> = object : Parcelable.Creator<FeedVideoInfo> {
            override fun createFromParcel(source: Parcel): FeedVideoInfo = with(source) {
                val vid = readString()
                val videoUrl = readString()
                // Declared non-null, so the author written in writeToParcel is expected to be
                // present here.
                val author: Author = readParcelable(FeedVideoInfo::class.java.classLoader)
                val videoDesc = readString()
                val videoTitle = readString()
                val likeCount = readLong()
                val commentCount = readLong()
                val forwardCount = readLong()
                val favoriteCount = readLong()
                val coverUrl = readString()
                val goodsUrl = readString()
                val favorite = readInt() != 0
                val like = readInt() != 0
                val locationSize = readInt()
                // The loop counts down from the stored size, so a size of 2 reads two locations
                // and a size of 0 reads none.
                val locations = ArrayList<VideoLocation>(locationSize).also {
                    var currentSize = locationSize
                    while (currentSize != 0) {
                        it.add(parcelableCreator<VideoLocation>().createFromParcel(this))
                        currentSize -= 1
                    }
                }
                // This matches writeStringList on the write side, which stores a count and then
                // each string.
                val topicTags: MutableList<String> = this.createStringArrayList()
                val isFollow = readInt() != 0
                val srcInfoSize = readInt()
                val srcInfo = mutableMapOf<String, VideoSrcInfo>().also {
                    var currentSize = srcInfoSize
                    while (currentSize != 0) {
                        // Keys are read in the order they were written. A repeated key would
                        // replace the earlier entry in the map.
                        it[readString()] = parcelableCreator<VideoSrcInfo>().createFromParcel(this)
                        currentSize -= 1
                    }
                }
                val adInfo: ADResult? = readParcelable(FeedVideoInfo::class.java.classLoader)
                val advInfo: PauseADResult? = readParcelable(FeedVideoInfo::class.java.classLoader)

                // The arguments follow the constructor order, which is also the order in which
                // writeToParcel stores the fields.
                FeedVideoInfo(vid, videoUrl, author, videoDesc, videoTitle, likeCount, commentCount, forwardCount, favoriteCount, coverUrl, goodsUrl, favorite, like, locations, topicTags, isFollow, srcInfo, adInfo, advInfo)
            }

            override fun newArray(size: Int): Array<FeedVideoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
