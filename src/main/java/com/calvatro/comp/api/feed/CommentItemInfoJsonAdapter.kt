/*
 * Converts CommentItemInfo to and from a JSON object with keys commentId, comment and author. Both
 * strings go through one shared String adapter and the author goes through Moshi's Author adapter.
 * fromJson reads the fields in any order into nullable locals and builds the object only after the
 * whole object is consumed, so an explicit null and an absent key fail with different errors.
 * toJson writes all three keys in a fixed order.
 */
package com.calvatro.comp.api.feed

import com.calvatro.comp.api.model.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentItemInfo>() {
  /**
   * The index order must match the when branches in fromJson: 0 is commentId, 1 is comment and 2
   * is author.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("commentId", "comment", "author")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "commentId")

  private val authorAdapter: JsonAdapter<Author> =
      moshi.adapter(Author::class.java, emptySet(), "author")

  override fun fromJson(reader: JsonReader): CommentItemInfo {
    reader.beginObject()
    var commentId: String? = null
    var comment: String? = null
    var author: Author? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit JSON null throws at once
        // rather than at the missing-key check.
        0 -> commentId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("commentId", "commentId", reader)
        1 -> comment = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("comment", "comment", reader)
        2 -> author = authorAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("author", "author", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name and then its whole value,
          // nested parts included, must be skipped before the loop reads the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentItemInfo(
        commentId = commentId ?: throw Util.missingProperty("commentId", "commentId", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        author = author ?: throw Util.missingProperty("author", "author", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CommentItemInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commentId")
    stringAdapter.toJson(writer, value.commentId)
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("author")
    authorAdapter.toJson(writer, value.author)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 prefix characters, 15 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommentItemInfo").append(')') }
}
