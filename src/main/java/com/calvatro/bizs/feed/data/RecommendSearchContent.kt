/*
 * Pairs a deeplink string with a content string, decoded from JSON and passed between Android
 * components as a Parcelable. Both strings are parcelled in declaration order, deeplink then
 * content, and the creator reads them back in that same order.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendSearchContent(
    @Json(name = "deeplink") val deeplink: String,
    @Json(name = "content") val content: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(deeplink)
            writeString(content)
        }
    }

    class RecommendSearchContentCreator : Parcelable.Creator<RecommendSearchContent> {
        override fun createFromParcel(parcel: Parcel): RecommendSearchContent {
            // A null read for either string makes !! throw NullPointerException.
            return RecommendSearchContent(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RecommendSearchContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = RecommendSearchContentCreator()
    }
}
