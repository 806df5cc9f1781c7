/*
 * Converts CommentParams to and from a two-key JSON object with keys vid and comment, reading and
 * writing both through a single String adapter. Unknown keys are skipped, and a repeated key keeps
 * its last value. A null or absent key raises a data error, and toJson rejects a null value.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CommentParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vid", "comment")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "vid")

  override fun fromJson(reader: JsonReader): CommentParams {
    reader.beginObject()
    var vid: String? = null
    var comment: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("vid", "vid", reader)
        1 -> comment = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("comment", "comment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absent-key checks run only after the whole object has been read, so a missing vid is
    // reported even if comment came first.
    return CommentParams(
        vid = vid ?: throw Util.missingProperty("vid", "vid", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CommentParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vid")
    stringAdapter.toJson(writer, value.vid)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length: 21 plus 13 plus 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CommentParams").append(')') }
}
