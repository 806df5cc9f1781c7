/*
 * Wraps one image URL so it can be passed through Android parcels.
 */
package com.calvatro.comp.api.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(val url: String) : Parcelable
