/*
 * Converts CommentList to and from a JSON object with keys total, page and comments, where the
 * last key maps to the commentItems property. Both counts share one primitive long adapter. The
 * list goes through a Moshi adapter for List<CommentItemInfo>, which decodes each element with the
 * CommentItemInfo adapter Moshi resolves. fromJson accepts keys in any order and checks for absent
 * ones only after endObject, while toJson writes the three keys in a fixed order.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentListJsonAdapter(moshi: Moshi) : JsonAdapter<CommentList>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("total", "page", "comments")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "total")

  /**
   * The parameterized type carries the element type that List::class.java alone would lose, so
   * Moshi can choose an element adapter.
   */
  private val commentItemsAdapter: JsonAdapter<List<CommentItemInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CommentItemInfo::class.java), emptySet(), "commentItems")

  override fun fromJson(reader: JsonReader): CommentList {
    reader.beginObject()
    var total: Long? = null
    var page: Long? = null
    var commentItems: List<CommentItemInfo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("total", "total", reader)
        1 -> page = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("page", "page", reader)
        // The error names both the property commentItems and the JSON key comments, so a failure
        // can be traced from either side.
        2 -> commentItems = commentItemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("commentItems", "comments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CommentList(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        commentItems = commentItems ?: throw Util.missingProperty("commentItems", "comments",
            reader)
    )
  }

  /**
   * A null value throws here, so callers that need nulls wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: CommentList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    longAdapter.toJson(writer, value.total)
    writer.name("page")
    longAdapter.toJson(writer, value.page)
    writer.name("comments")
    commentItemsAdapter.toJson(writer, value.commentItems)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length: 21 prefix characters, 11 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CommentList").append(')') }
}
