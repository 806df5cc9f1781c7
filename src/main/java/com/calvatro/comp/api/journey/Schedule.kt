/*
 * Holds one schedule decoded from JSON and makes it Parcelable. writeToParcel flattens the fields
 * into a Parcel, and CREATOR.createFromParcel reads them back in the same order, so the two must
 * change together. Nested DailySchedules and User items are written without class names and are
 * rebuilt through their own creators.
 */
package com.calvatro.comp.api.journey

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Schedule(
        @Json(name = "scheduleId") val scheduleId: String,
        @Json(name = "name") val name: String,
        @Json(name = "destinationCity") val destinationCity: String,
        @Json(name = "dailySchedules") val dailySchedules: Array<DailySchedules>,
        @Json(name = "users") val user: Array<User>,
        @Json(name = "userCount") val userCount: Int,
        @Json(name = "destinationCityCode") val destinationCityCode: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(scheduleId)
            writeString(name)
            writeString(destinationCity)
            // Each array goes out as its size followed by its items, so the reader can size the
            // array before filling it. userCount is stored on its own and is never checked against
            // user.size.
            writeInt(dailySchedules.size)
            dailySchedules.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
            writeInt(user.size)
            user.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
            writeInt(userCount)
            writeString(destinationCityCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(source: Parcel): Schedule = source.run {
            // Reads in exactly the write order. Each readString()!! throws NullPointerException if
            // the parcel holds null at that spot.
            Schedule(readString()!!, readString()!!, readString()!!, Array(readInt()) { parcelableCreator<DailySchedules>().createFromParcel(source) },
                    Array(readInt()) { parcelableCreator<User>().createFromParcel(source) },
                    readInt(), readString()!!)
        }

        override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
    }
}
