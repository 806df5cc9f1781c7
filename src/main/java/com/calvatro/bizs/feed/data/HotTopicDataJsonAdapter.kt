/*
 * Converts a HotTopicData to and from a JSON object with the single key tags. The list is handled
 * element by element by the Moshi adapter for HotTopicTag. Any other key is skipped, and a tags
 * value that is null or absent makes the read fail.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 *Desc: 热搜Json适配器
 */
class HotTopicDataJsonAdapter(moshi: Moshi) : JsonAdapter<HotTopicData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("tags")

    private val tagsAdapter: JsonAdapter<List<HotTopicTag>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HotTopicTag::class.java),
        emptySet(),
        "tags"
    )

    override fun fromJson(reader: JsonReader): HotTopicData {
        reader.beginObject()
        var tags: List<HotTopicTag>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tags =
                    tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tags",
                        "tags",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check comes after endObject, so an input of {"other":1} is read to its end and then
        // fails on tags.
        return HotTopicData(
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HotTopicData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for
     * "HotTopicData" and 1 for ')'.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("HotTopicData").append(')')
        }
}
