/*
 * Carries one user's profile fields between JSON and Android Parcels. Moshi maps each property by
 * its @Json key. writeToParcel and CREATOR.createFromParcel form a matched pair that must keep one
 * field order. Schedule writes and reads its user array through these two methods.
 */
package com.calvatro.comp.api.journey

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
        @Json(name = "userName") val userName: String,
        @Json(name = "uid") val uid: String,
        @Json(name = "mobile") val mobile: String,
        @Json(name = "description") val description: String,
        @Json(name = "sex") val sex: Int,
        @Json(name = "birthYear") val birthYear: Int,
        @Json(name = "birthMonth") val birthMonth: Int,
        @Json(name = "birthDay") val birthDay: Int,
        @Json(name = "locationL1") val locationL1: String,
        @Json(name = "locationL2") val locationL2: String,
        @Json(name = "locationL3") val locationL3: String,
        @Json(name = "avatarUrl") val avatarUrl: String,
        @Json(name = "likeCount") val likeCount: Int,
        @Json(name = "followCount") val followCount: Int,
        @Json(name = "fansCount") val fansCount: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is four strings, four ints, four strings, then three ints. createFromParcel relies
     * on exactly this sequence, and a reordered field would silently shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(userName)
            writeString(uid)
            writeString(mobile)
            writeString(description)
            writeInt(sex)
            writeInt(birthYear)
            writeInt(birthMonth)
            writeInt(birthDay)
            writeString(locationL1)
            writeString(locationL2)
            writeString(locationL3)
            writeString(avatarUrl)
            writeInt(likeCount)
            writeInt(followCount)
            writeInt(fansCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(source: Parcel): User {
            return source.run {
                // Every string is read with !!, so a parcel holding null for any of them throws
                // NullPointerException instead of building a User.
                User(readString()!!, readString()!!, readString()!!, readString()!!, readInt(),
                        readInt(), readInt(), readInt(), readString()!!, readString()!!, readString()!!,
                        readString()!!, readInt(), readInt(), readInt())
            }
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
