/*
 * Reads and writes AccountRefreshTokenResult JSON for Moshi. fromJson accepts the two keys in any
 * order, skips others and throws when either is null or absent; toJson writes both strings in a
 * fixed order.
 */
package com.calvatro.libs.network.interceptors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenInterceptor_AccountRefreshTokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenInterceptor.AccountRefreshTokenResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "refreshToken", "tokenTTL")

  /**
   * One String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  override fun fromJson(reader: JsonReader): RefreshTokenInterceptor.AccountRefreshTokenResult {
    var refreshToken: String? = null
    var tokenTTL: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, while an absent key is caught when the
        // result is constructed.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
        1 -> tokenTTL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenTTL",
            "tokenTTL", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null and throws missingProperty, so every returned result
    // holds both strings.
    return RefreshTokenInterceptor.AccountRefreshTokenResult(
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        tokenTTL = tokenTTL ?: throw Util.missingProperty("tokenTTL", "tokenTTL", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshTokenInterceptor.AccountRefreshTokenResult?) {
    // Null values must go through nullSafe(), which handles null before this adapter is called.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("tokenTTL")
    stringAdapter.toJson(writer, value.tokenTTL)
    writer.endObject()
  }

  override fun toString(): String = buildString(71) {
          append("GeneratedJsonAdapter(").append("RefreshTokenInterceptor.AccountRefreshTokenResult")
          .append(')')
    }
}
