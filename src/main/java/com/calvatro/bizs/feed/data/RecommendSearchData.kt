/*
 * Wraps a list of RecommendSearchContent entries for JSON decoding and for passing as a
 * Parcelable. The parcel holds the entry count followed by each entry's two strings. The creator
 * reads the count first to know how many entries to rebuild.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendSearchData(
    @Json(name = "searches") val searches: List<RecommendSearchContent>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            val size = searches.size
            writeInt(size)
            // Each entry writes itself in place with no per-entry marker, so a list of 2 becomes
            // the int 2 followed by four strings.
            searches.forEach { it.writeToParcel(parcel, 0) }
        }
    }

    class RecommendSearchDataCreator : Parcelable.Creator<RecommendSearchData> {
        override fun createFromParcel(parcel: Parcel): RecommendSearchData {
            val searchSize = parcel.readInt()
            val searches = mutableListOf<RecommendSearchContent>()
            for (i in 0 until searchSize) {
                val content = RecommendSearchContent.CREATOR.createFromParcel(parcel)
                searches.add(content)
            }

            return RecommendSearchData(searches)
        }

        override fun newArray(size: Int): Array<RecommendSearchData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = RecommendSearchDataCreator()
    }
}
