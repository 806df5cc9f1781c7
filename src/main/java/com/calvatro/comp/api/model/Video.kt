package com.calvatro.comp.api.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Video source model with an optional cover image
 */
@Parcelize
data class Video(
        val cover: Image?,
        val url: String
) : Parcelable
