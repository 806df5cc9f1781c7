/*
 * Reads and writes ReportVideoParams as a JSON object with string keys "vid", "type" and
 * "content", all through one shared string adapter. fromJson accepts the keys in any order, skips
 * unknown ones, and collects values in nullable locals. It constructs the result only once the
 * object is closed, so a null or absent key throws. toJson writes vid, type and content in that
 * order and rejects a null value.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportVideoParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportVideoParams>() {

  /**
   * selectName returns 0, 1 or 2 in this order, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vid", "type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "vid")

  override fun fromJson(reader: JsonReader): ReportVideoParams {
    var vid2: String? = null
    var type2: String? = null
    var content2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vid2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid", reader)
        1 -> type2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> content2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its local null; for example, {"vid":"v","type":"t"} throws
    // missingProperty for content.
    return ReportVideoParams(vid = vid2 ?: throw Util.missingProperty("vid", "vid", reader), type = type2 ?: throw Util.missingProperty("type", "type", reader), content = content2 ?: throw Util.missingProperty("content", "content", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ReportVideoParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      name("vid")
      stringAdapter.toJson(this, value_.vid)
      name("type")
      stringAdapter.toJson(this, value_.type)
      name("content")
      stringAdapter.toJson(this, value_.content)
    }
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 39 equals the 21 + 17 + 1 characters of "GeneratedJsonAdapter(ReportVideoParams)".
    val stringBuilder = StringBuilder(39)
    stringBuilder.append("GeneratedJsonAdapter(").append("ReportVideoParams").append(')')
    return stringBuilder.toString()
  }
}
