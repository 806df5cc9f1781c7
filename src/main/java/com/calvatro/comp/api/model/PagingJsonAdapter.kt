/*
 * Converts a paging object with three integer keys, offset, limit and total, between JSON and
 * [Paging]. fromJson walks the object's keys in whatever order they arrive and matches each
 * against the options table by index. It reads every value with one shared integer adapter and
 * builds the result only after the object is closed. toJson writes the same three keys back in a
 * fixed order.
 */
package com.calvatro.comp.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Json adapter for [Paging]
 */
class PagingJsonAdapter(moshi: Moshi) : JsonAdapter<Paging>() {
    /**
     * Indices 0, 1 and 2 here are the cases in fromJson's when, so reordering these names changes
     * which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "total")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "offset")
    
    override fun fromJson(reader: JsonReader): Paging {
        reader.beginObject()
        var offset: Int? = null
        var limit: Int? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value. An explicit JSON null fails at
                // once, while an absent key fails only below, in the missingProperty checks.
                0 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                    "offset", reader)
                1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                    "limit", reader)
                2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                    "total", reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName would read out of step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"offset":0,"limit":20}, the loop ends with total still null, so the total check
        // throws missingProperty.
        return Paging(
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: Paging?) {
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
    
    /**
     * 28 is the exact length of GeneratedJsonAdapter(Paging): 21 + 6 + 1 characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Paging").append(')')
    }
}
