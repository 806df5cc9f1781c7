/*
 * Pairs paging details with a list of location parameters. Parcelize supplies the Parcelable code,
 * and Moshi decodes the object from JSON.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcelable
import com.calvatro.bizs.feed.api.LocationParams
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LocationInfo(val page: PageInfo, val locations: List<LocationParams>) : Parcelable
