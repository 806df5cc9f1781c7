/*
 * Reads and writes ReplyCommentParams as a JSON object whose string keys are "vid", "comment" and
 * "commentId", all handled by one shared string adapter. fromJson accepts the keys in any order,
 * skips unknown ones, and throws if any key is null or absent. toJson emits the keys in the fixed
 * order vid, comment, commentId. A null value is refused, so nullable use requires wrapping the
 * adapter with nullSafe().
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplyCommentParamsJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ReplyCommentParams>() {

  /**
   * selectName maps "vid", "comment" and "commentId" to 0, 1 and 2, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vid",
      "comment", "commentId")

  /**
   * The "vid" argument only labels this lookup; the same adapter also serves comment and
   * commentId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "vid")

  override fun fromJson(reader: JsonReader): ReplyCommentParams {
    var vid2: String? = null
    var comment2: String? = null
    var commentId2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vid2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid", reader)
        1 -> comment2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
        2 -> commentId2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId", "commentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three locals must be set by now; for example, {"vid":"a","comment":"b"} throws
    // missingProperty for commentId.
    return ReplyCommentParams(vid = vid2 ?: throw Util.missingProperty("vid", "vid", reader), comment = comment2 ?: throw Util.missingProperty("comment", "comment", reader), commentId = commentId2 ?: throw Util.missingProperty("commentId", "commentId", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ReplyCommentParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    with(writer) {
      name("vid")
      stringAdapter.toJson(this, value_.vid)
      name("comment")
      stringAdapter.toJson(this, value_.comment)
      name("commentId")
      stringAdapter.toJson(this, value_.commentId)
    }
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 40 equals the 21 + 18 + 1 characters of "GeneratedJsonAdapter(",
    // "ReplyCommentParams" and ")".
    val stringBuilder = StringBuilder(40)
    stringBuilder.append("GeneratedJsonAdapter(").append("ReplyCommentParams").append(')')
    return stringBuilder.toString()
  }
}
