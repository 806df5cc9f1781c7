/*
 * Moshi adapter that reads and writes VideoTag as a JSON object with a string id, a string name
 * and a boolean tagType. fromJson collects the three fields in any order, skips unknown names and
 * builds VideoTag only after the object is closed. toJson writes the fields in a fixed order.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoTagJsonAdapter(moshi: Moshi) : JsonAdapter<VideoTag>() {
  /**
   * selectName returns the index into this list, so 0, 1 and 2 below mean id, name and tagType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "tagType")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "tagType")

  override fun fromJson(reader: JsonReader): VideoTag {
    var id: String? = null
    var name: String? = null
    var tagType: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; an explicit null fails at once with
        // unexpectedNull.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> tagType = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagType",
            "tagType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails with missingProperty; for example, {"id":"a","name":"b"}
    // lacks tagType.
    return VideoTag(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        tagType = tagType ?: throw Util.missingProperty("tagType", "tagType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("tagType")
    booleanAdapter.toJson(writer, value_.tagType)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("VideoTag").append(')') }
}
