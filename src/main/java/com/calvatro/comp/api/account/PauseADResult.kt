/*
 * Carries an image path and a URL that Moshi maps to the JSON keys "imagePath" and "advUrl" and
 * that Android can pass through a Parcel. The Parcel constructor must read the strings in the same
 * order writeToParcel writes them, with imagePath first.
 */
package com.calvatro.comp.api.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PauseADResult(
                         @Json(name = "imagePath")val imagePath: String,
                         @Json(name = "advUrl")val advUrl : String
) : Parcelable {
        /**
         * A null string read from the parcel fails the cast to String and throws.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString() as String,
                parcel.readString() as String
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(imagePath)
                parcel.writeString(advUrl)
        }

        override fun describeContents(): Int {
                return 0
        }

        class PauseADResultCreator : Parcelable.Creator<PauseADResult>{
                override fun newArray(p0: Int): Array<PauseADResult?> {
                        return arrayOfNulls(p0)
                }

                override fun createFromParcel(p0: Parcel): PauseADResult {
                        return PauseADResult(p0)
                }
        }

        companion object {
                @JvmField
                val CREATOR = PauseADResultCreator()
        }
}
