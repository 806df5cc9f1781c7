/*
 * Reads and writes IndexTabType as a JSON object with the keys name and type. fromJson gathers
 * both keys into nullable locals and builds the object after the closing brace, so the keys may
 * come in any order. toJson always writes name first, then type.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IndexTabTypeJsonAdapter(moshi: Moshi) : JsonAdapter<IndexTabType>() {
  /**
   * The branch numbers in fromJson are positions in this list: name is 0 and type is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "type")
  /**
   * For example, {"type":2} reaches endObject with name still null and throws missingProperty,
   * while {"name":null} throws unexpectedNull before the rest is read.
   */
  override fun fromJson(reader: JsonReader): IndexTabType {
    var name: String? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown keys are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IndexTabType(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Throws on null; wrap with nullSafe() to emit JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: IndexTabType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * 34 is 21 prefix characters, plus 12 for IndexTabType, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("IndexTabType").append(')') }
}
