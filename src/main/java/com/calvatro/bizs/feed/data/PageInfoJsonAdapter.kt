/*
 * Converts a JSON object with the integer keys offset, limit and total to and from PageInfo.
 * fromJson gathers each key into a nullable local in any order and builds PageInfo only after the
 * object closes. A null value or a missing key fails with an exception that names the field.
 * toJson writes the three keys in a fixed order through one shared Int adapter.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {
    /**
     * selectName returns an index into this list, and the when branches below depend on it.
     * Reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "total")

    /**
     * One Int adapter serves all three fields; the "offset" argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "offset")

    override fun fromJson(reader: JsonReader): PageInfo {
        reader.beginObject()
        var offset: Int? = null
        var limit: Int? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                    "offset", reader)
                1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                    "limit", reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                    "total", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped. Extra keys are ignored, and a repeated known
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageInfo(
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 is exactly the length of "GeneratedJsonAdapter(PageInfo)".
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("PageInfo").append(')')
        }
    }
}
