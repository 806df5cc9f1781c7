/*
 * Converts between JSON objects and CommentInfoList, reading total, page and comments in one pass.
 * Nulls are rejected as they appear and absent names after the object closes, and toJson writes
 * the same three names back. The comments array is handed whole to a list adapter obtained from
 * Moshi, so how each CommentInfo is parsed depends on the adapter Moshi holds for that type.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentInfoListJsonAdapter(moshi: Moshi) : JsonAdapter<CommentInfoList>() {
    /**
     * Indices 0 to 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total", "page", "comments"
    )

    /**
     * Shared by total and page, both primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "total"
    )


    /**
     * Moshi builds a List adapter for this parameterized type that passes each element to its
     * adapter for CommentInfo; an empty array yields an empty list, which passes the null check.
     */
    private val commentItemsAdapter: JsonAdapter<List<CommentInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CommentInfo::class.java),
        emptySet(), "commentItems"
    )

    override fun fromJson(reader: JsonReader): CommentInfoList {
        var total: Long? = null
        var page: Long? = null
        var commentItems: List<CommentInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = longAdapter.fromJson(reader)
                    if (total == null) throw Util.unexpectedNull(
                        "total", "total", reader
                    )
                }

                1 -> {
                    page = longAdapter.fromJson(reader)
                    if (page == null) throw Util.unexpectedNull("page", "page", reader)
                }

                2 -> {
                    // The JSON key comments maps to the property commentItems, and errors name
                    // both.
                    commentItems = commentItemsAdapter.fromJson(reader)
                    if (commentItems == null) throw Util.unexpectedNull(
                        "commentItems", "comments", reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown value, including nested arrays or objects, so
                    // the next hasNext call sees a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three are required; {"total":5,"comments":[]} fails here because page is absent.
        total ?: throw Util.missingProperty("total", "total", reader)
        page ?: throw Util.missingProperty("page", "page", reader)
        commentItems ?: throw Util.missingProperty("commentItems", "comments", reader)
        return CommentInfoList(
            total, page, commentItems
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentInfoList?) {
        if (value_ == null) {
            // Null input is refused; wrap the adapter with nullSafe() to emit JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, value_.total)
        writer.name("page")
        longAdapter.toJson(writer, value_.page)
        writer.name("comments")
        commentItemsAdapter.toJson(writer, value_.commentItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentInfoList)"
}
