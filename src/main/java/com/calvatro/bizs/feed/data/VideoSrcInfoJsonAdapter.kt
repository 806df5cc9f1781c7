/*
 * Converts VideoSrcInfo to and from a JSON object with the keys url, width and height using Moshi.
 * fromJson matches each key by its index in options, decodes it with a shared String or Int
 * delegate, and skips unknown keys; it builds the object only after the closing brace. A null
 * value or a missing key throws. toJson writes the three keys in the same order and refuses a null
 * VideoSrcInfo.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoSrcInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VideoSrcInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url",
            "width",
            "height")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * One Int adapter serves both width and height.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "width")

    override fun fromJson(reader: JsonReader): VideoSrcInfo {
        reader.beginObject()
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "url", reader)
                }
                1 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                            "width", reader)
                }
                2 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                            "height", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys throw missingProperty in argument order, so an object that has only url
        // reports width first.
        return VideoSrcInfo(url ?: throw Util.missingProperty("url", "url", reader),
                width ?: throw Util.missingProperty("width", "width", reader),
                height ?: throw Util.missingProperty("height", "height", reader))
    }

    override fun toJson(writer: JsonWriter, value: VideoSrcInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for
        // VideoSrcInfo and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("VideoSrcInfo").append(')')
        }
    }
}
