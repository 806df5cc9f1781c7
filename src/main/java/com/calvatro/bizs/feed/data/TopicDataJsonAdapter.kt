/*
 * Converts a JSON object to and from TopicData, which needs a non-null tags array. fromJson reads
 * tags through a Moshi list adapter of VideoTag and skips other keys. toJson writes the tags key
 * alone and rejects a null value.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopicDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("tags")

  private val tagsAdapter: JsonAdapter<List<VideoTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoTag::class.java),
      emptySet(), "tags")

  override fun fromJson(reader: JsonReader): TopicData {
    var tags: List<VideoTag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here; a missing key throws only after endObject, when TopicData is
        // built.
        0 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
            "tags", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopicData(
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopicData?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * 31 is the exact length: 21 + 9 + 1 characters.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("TopicData").append(')') }
}
