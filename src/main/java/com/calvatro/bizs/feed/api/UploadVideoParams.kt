/*
 * Carries a video's text fields, tags, an auth type, a campaign flag and a list of LocationParams,
 * and can be sent through an Android Parcel or turned into JSON by the generated Moshi adapter.
 * writeToParcel and ParcelCreator must handle the fields in the same order, because a Parcel
 * stores bare values with no names. The list of locations goes in as a count followed by each
 * entry.
 */
package com.calvatro.bizs.feed.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UploadVideoParams(
    val title: String = "",
    val description: String = "",
    val videoType: String = "MP4",
    val videoMd5: String = "",
    var tags: List<String> = mutableListOf(),//标签
    val authType: Int = 0,
    var attendCampaign: Boolean = false,// 是否打卡参与活动
    val locations: List<LocationParams> = mutableListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering any write here, or the matching read in createFromParcel, shifts every later
     * value and corrupts the object that is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(videoType)
        dest.writeString(videoMd5)
        dest.writeStringList(tags)
        dest.writeInt(authType)
        dest.writeInt(if (attendCampaign) 1 else 0)
        // The count goes first so the reader knows how many LocationParams to read; two locations
        // are written as 2 and then each entry.
        dest.writeInt(locations.size)
        locations.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object {
        class ParcelCreator() : Parcelable.Creator<UploadVideoParams> {
            override fun createFromParcel(parcel: Parcel): UploadVideoParams {
                val title = parcel.readString()
                val description = parcel.readString()
                val videoType = parcel.readString()
                val videoMd5 = parcel.readString()
                val tags = parcel.createStringArrayList()
                val authType = parcel.readInt()
                // Any non-zero int reads as true, which covers the 1 or 0 that writeToParcel
                // writes.
                val attendCampaign = parcel.readInt() != 0
                val locationsSize = parcel.readInt()
                val locations = ArrayList<LocationParams>(locationsSize)
                for (i in 0 until locationsSize) {
                    // Each entry is read with LocationParams' own creator, which consumes exactly
                    // what its writeToParcel wrote.
                    locations.add(parcelableCreator<LocationParams>().createFromParcel(parcel))
                }

                // The non-null assertions throw if a string or list was read back as null.
                return UploadVideoParams(title!!, description!!, videoType!!, videoMd5!!, tags!!, authType, attendCampaign, locations)
            }

            override fun newArray(size: Int): Array<UploadVideoParams?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UploadVideoParams> = ParcelCreator()
    }
}
