/*
 * Wraps an API reply: an errCode of zero means success, errMsg carries the message, and data holds
 * the payload, which may be null.
 */
package com.calvatro.comp.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<out T>(
    @Json(name = "errCode") val errCode: Int,
    @Json(name = "errMsg") val errMsg: String,
    @Json(name = "data") val data: T?
) {

    val isSuccess: Boolean
        get() = errCode == 0

}
