/*
 * Carries the offset, limit and total of a paged result; it is parcelable, and Moshi generates its
 * JSON adapter.
 */
package com.calvatro.comp.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Paging(val offset: Int, val limit: Int, val total: Int) : Parcelable
