/*
 * Holds the uid and block flag that are sent under the keys blockUid and isBlock.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldUserParams(
    @Json(name = "blockUid") val uid: String,
    @Json(name = "isBlock") val isBlock: Boolean
)
