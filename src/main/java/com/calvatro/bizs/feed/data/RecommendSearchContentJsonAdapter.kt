/*
 * Reads and writes RecommendSearchContent as a JSON object with "deeplink" and "content" keys,
 * using one String adapter for both fields since they share a type. fromJson keeps each field in a
 * nullable local while it loops over the object's keys. It builds the object only after endObject
 * and throws if a key was absent.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendSearchContentJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendSearchContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deeplink")

    override fun toString(): String = "GeneratedJsonAdapter(RecommendSearchContent)"

    override fun fromJson(reader: JsonReader): RecommendSearchContent {
        var deeplink: String? = null
        var content: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // Branch 0 is "deeplink" and branch 1 is "content", following the order in options; a
            // JSON null for either throws rather than leaving the local null.
            when (reader.selectName(options)) {
                0 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink",
                        "deeplink", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                        "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key throws here, after the whole object has been consumed; for example,
        // {"deeplink":"x"} fails on content.
        return RecommendSearchContent(deeplink = deeplink ?: throw Util.missingProperty("deeplink",
                "deeplink", reader), content = content ?: throw Util.missingProperty("content",
                "content", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RecommendSearchContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
