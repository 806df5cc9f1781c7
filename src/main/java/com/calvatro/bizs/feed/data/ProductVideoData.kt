/*
 * Holds one page of video results, a Paging value plus its FeedVideoInfo list, for JSON decoding
 * and for passing between Android components as a Parcelable. writeToParcel and
 * ProductVideoDataCreator share one layout: the Paging, then the video count, then each video in
 * list order, so both must change together.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcel
import android.os.Parcelable
import com.calvatro.comp.api.model.Paging
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductVideoData(
    @Json(name = "page") val page: Paging,
    @Json(name = "videos") val videos: List<FeedVideoInfo>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(page, flags)
            // The count tells the reader how many videos follow, since entries are written back to
            // back with no end marker.
            writeInt(videos.size)
            videos.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    class ProductVideoDataCreator : Parcelable.Creator<ProductVideoData> {
        override fun createFromParcel(parcel: Parcel): ProductVideoData {
            val page = parcel.readParcelable<Paging>(ProductVideoData::class.java.classLoader)
            val videoSize = parcel.readInt()
            val videos = mutableListOf<FeedVideoInfo>()
            for (i in 0 until videoSize) {
                videos.add(FeedVideoInfo.CREATOR.createFromParcel(parcel))
            }
            // page!! throws NullPointerException if the parcel held null where the Paging was
            // written.
            return ProductVideoData(page!!, videos)
        }

        override fun newArray(size: Int): Array<ProductVideoData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ProductVideoDataCreator()
    }
}
