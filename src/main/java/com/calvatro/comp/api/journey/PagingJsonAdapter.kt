/*
 * Reads and writes Paging as a JSON object with three integer keys, using one Int adapter from
 * Moshi for all of them. fromJson fails at once on a JSON null and skips unknown keys. It throws
 * after the object closes if any of the three keys never appeared. toJson writes offset, limit and
 * total in that order.
 */
package com.calvatro.comp.api.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PagingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Paging>() {
  /**
   * The list order gives the indexes 0 to 2 that the branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "total")

  private val offsetAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  /**
   * The capacity 28 is 21 characters for "GeneratedJsonAdapter(", 6 for "Paging" and 1 for ")".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Paging").append(')')
  }

  override fun fromJson(reader: JsonReader): Paging {
    var offset: Int? = null
    var limit: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys map to -1, so {"offset":0,"limit":20,"total":5,"extra":[1]} parses with
      // "extra" skipped.
      when (reader.selectName(options)) {
        0 -> offset = offsetAdapter.fromJson(reader) ?: throw unexpectedNull("offset", "offset",
            reader)
        1 -> limit = offsetAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit",
            reader)
        2 -> total = offsetAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key is required, e.g. {"offset":0,"limit":20} throws missingProperty for "total".
    return Paging(
        offset = offset ?: throw missingProperty("offset", "offset", reader),
        limit = limit ?: throw missingProperty("limit", "limit", reader),
        total = total ?: throw missingProperty("total", "total", reader)
    )
  }

  /**
   * A null Paging throws instead of writing JSON null; callers wanting null output need
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Paging?) {
    val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("offset")
    offsetAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    offsetAdapter.toJson(writer, value_.limit)
    writer.name("total")
    offsetAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
