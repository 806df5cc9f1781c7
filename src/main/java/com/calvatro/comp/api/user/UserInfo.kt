package com.calvatro.comp.api.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserInfo(
        @Json(name="userName")      val userName: String,
        @Json(name="uid")           val uid: String,
        @Json(name="mobile")        val mobile: String,
        @Json(name="description")   val description: String,
        @Json(name="sex")           val sex: String,
        @Json(name="birthYear")     val birthYear: String,
        @Json(name="birthMonth")    val birthMonth: String,
        @Json(name="birthDay")      val birthDay: String,
        @Json(name="location1")     val location1: String,
        @Json(name="location2")     val location2: String,
        @Json(name="location3")     val location3: String,
        @Json(name="avatarUrl")     val imgUrl: String,
        @Json(name = "likeCount")   val likeCount: String,
        @Json(name = "followCount") val followCount: String,
        @Json(name = "fansCount")   val fansCount: String,
        @Json(name = "isFollow")    var isFollow: Boolean, // 需要修改, 所以var
        @Json(name = "verifyTag")   var verifyTag: Int,
        @Json(name = "isBlock")     var isBlock: Boolean?):
        Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Writes the fifteen strings in constructor order, then isFollow, then verifyTag, then
     * isBlock. createFromParcel must read them in this same order, so adding or reordering a field
     * means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(uid)
        dest.writeString(mobile)
        dest.writeString(description)
        dest.writeString(sex)
        dest.writeString(birthYear)
        dest.writeString(birthMonth)
        dest.writeString(birthDay)
        dest.writeString(location1)
        dest.writeString(location2)
        dest.writeString(location3)
        dest.writeString(imgUrl)
        dest.writeString(likeCount)
        dest.writeString(followCount)
        dest.writeString(fansCount)
        // True is stored as 1 and false as 0. The reader treats any nonzero int as true.
        dest.writeInt(if (isFollow) 1 else 0)
        dest.writeInt(verifyTag)
        // presence flag, then the value when present
        val block = isBlock
        // For example, isBlock = false writes 1 then 0, while isBlock = null writes only 0, so
        // that record is one int shorter.
        if (block != null) {
            dest.writeInt(1)
            dest.writeInt(if (block) 1 else 0)
        }
        else dest.writeInt(0)
    }

    class ParcelCreator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(source: Parcel): UserInfo {
            // Each readString result is asserted non-null because every string property is
            // non-nullable. A null string in the parcel throws NullPointerException here.
            return UserInfo(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt(),
                    if (source.readInt() != 0) {source.readInt() != 0}
                    else null)
        }

        /**
         * Returns a null-filled array of the requested size for typed array reads to fill.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }


    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = ParcelCreator()
    }
}
