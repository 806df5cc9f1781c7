/*
 * Pairs a comment id and text with its Author; it is parsed from JSON through Moshi and sent
 * between Android components as a hand-written Parcelable whose write and read order must match.
 */
package com.calvatro.comp.api.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.calvatro.comp.api.model.Author
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentItemInfo(
    @Json(name = "commentId")
    val commentId: String,
    @Json(name = "comment")
    val comment: String,
    @Json(name = "author")
    val author: Author
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(commentId)
        writeString(comment)
        // Author writes its own fields after the two strings, so it must also be read last.
        author.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR = CommentItemInfoCreator()
    }

    class CommentItemInfoCreator : Parcelable.Creator<CommentItemInfo> {
        override fun createFromParcel(parcel: Parcel): CommentItemInfo = with(parcel) {
            // Kotlin evaluates arguments left to right, which keeps the reads in write order; a
            // null string in the parcel fails with a NullPointerException from !!.
            CommentItemInfo(readString()!!, readString()!!, parcelableCreator<Author>().createFromParcel(this))
        }

        override fun newArray(size: Int): Array<CommentItemInfo?> = arrayOfNulls(size)
    }
}
