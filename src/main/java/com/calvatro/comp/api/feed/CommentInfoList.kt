/*
 * Holds one page of comments with its total and page number; it is read from JSON through Moshi
 * and passed between Android components as a Parcelable written field by field.
 */
package com.calvatro.comp.api.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentInfoList(
    @Json(name = "total")
    val total: Long,
    @Json(name = "page")
    val page: Long,
    @Json(name = "comments")
    val commentItems: List<CommentInfo>
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The layout is total, page, item count, then each CommentInfo's own record; two comments give
     * long, long, int 2 and two records, and an empty list writes only the count 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(total)
        writeLong(page)
        writeInt(commentItems.size)
        commentItems.forEach {
            it.writeToParcel(this, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CommentInfoListCreator()
    }

    class CommentInfoListCreator : Parcelable.Creator<CommentInfoList> {
        override fun createFromParcel(parcel: Parcel): CommentInfoList = with(parcel) {
            // Reads must follow writeToParcel's order exactly, since a parcel carries no field
            // names.
            val total = parcel.readLong()
            val page = parcel.readLong()
            val commentsSize = parcel.readInt()
            val mutableList = ArrayList<CommentInfo>(commentsSize)
            for (i in 0 until commentsSize) {
                // parcelableCreator looks up CommentInfo's CREATOR, which reads one record per
                // pass of the loop.
                mutableList.add(parcelableCreator<CommentInfo>().createFromParcel(parcel))
            }
            CommentInfoList(
                total, page, mutableList
            )
        }

        override fun newArray(size: Int): Array<CommentInfoList?> = arrayOfNulls(size)
    }
}
