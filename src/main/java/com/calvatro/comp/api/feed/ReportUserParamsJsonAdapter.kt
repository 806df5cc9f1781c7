/*
 * Reads and writes ReportUserParams as a JSON object keyed "rid", "type" and "content", all
 * strings sharing one adapter. The vid property is bound to the key "rid", so unexpectedNull and
 * missingProperty receive the property name first and the JSON key second. fromJson takes keys in
 * any order and skips unknown ones. toJson writes rid, type and content in that order and refuses
 * a null value.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportUserParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportUserParams>() {

  /**
   * These are JSON keys, not property names, so an incoming "vid" key counts as unknown and is
   * skipped, which leaves vid2 null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rid", "type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "vid")

  override fun fromJson(reader: JsonReader): ReportUserParams {
    var vid2: String? = null
    var type2: String? = null
    var content2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the "rid" key, whose value fills the vid property.
        0 -> vid2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "rid", reader)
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
    // For example, {"vid":"x","type":"t","content":"c"} reaches here with vid2 null and throws
    // missingProperty for vid/rid.
    return ReportUserParams(vid = vid2 ?: throw Util.missingProperty("vid", "rid", reader), type = type2 ?: throw Util.missingProperty("type", "type", reader), content = content2 ?: throw Util.missingProperty("content", "content", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ReportUserParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      // Writing "rid" rather than the property name keeps the output readable by fromJson.
      name("rid")
      stringAdapter.toJson(this, value_.vid)
      name("type")
      stringAdapter.toJson(this, value_.type)
      name("content")
      stringAdapter.toJson(this, value_.content)
    }
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 38 equals the 21 + 16 + 1 characters of the resulting string.
    val stringBuilder = StringBuilder(38)
    stringBuilder.append("GeneratedJsonAdapter(").append("ReportUserParams").append(')')
    return stringBuilder.toString()
  }
}
