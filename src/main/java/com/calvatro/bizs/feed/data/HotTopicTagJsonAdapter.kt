/*
 * Converts HotTopicTag to and from a JSON object with the keys name, count and rank. fromJson
 * stores each key in a nullable local and builds the tag only after the object closes, so the keys
 * may come in any order. toJson writes the three keys in a fixed order. A single Int adapter
 * serves both count and rank.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotTopicTagJsonAdapter(moshi: Moshi) : JsonAdapter<HotTopicTag>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0, 1 and 2 must keep
   * the same order as these keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "count", "rank")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "count")
  /**
   * An explicit JSON null for any field throws at once, while a key that never appears throws only
   * after endObject. If a key repeats, the later value wins.
   */
  override fun fromJson(reader: JsonReader): HotTopicTag {
    var name: String? = null
    var count: Int? = null
    var rank: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        2 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        -1 -> {
          // selectName returns -1 for keys outside options, so the name and its whole value are
          // skipped and unknown fields don't break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HotTopicTag(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader)
    )
  }

  /**
   * Null input throws here, so callers that want JSON null written must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: HotTopicTag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("rank")
    intAdapter.toJson(writer, value.rank)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length: 21 characters for the prefix, 11 for HotTopicTag and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HotTopicTag").append(')') }
}
