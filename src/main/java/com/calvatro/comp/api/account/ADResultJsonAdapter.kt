/*
 * Converts ADResult to and from JSON with Moshi. fromJson matches each name against the options
 * table by index, keeps the value in a local, and builds the object only after the JSON object
 * closes. toJson writes the five fields in a fixed order. Both directions share one String
 * adapter.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ADResultJsonAdapter(moshi: Moshi) : JsonAdapter<ADResult>() {
    /**
     * Each name's position in this table is its case number in fromJson's when, so the order here
     * must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imagePath",
        "content", "url", "displayType", "tag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "imagePath")

    /**
     * The capacity of 30 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 8 for "ADResult" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ADResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ADResult {
        var imagePath: String? = null
        var content: String? = null
        var url: String? = null
        var displayType: String? = null
        var tag: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here straight away with unexpectedNull, instead of
                // being reported later as a missing property.
                0 -> imagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePath",
                    "imagePath", reader)

                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                    "content", reader)

                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)

                3 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType",
                    "displayType", reader)

                4 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag",
                    "tag", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field absent from the object throws missingProperty here. For example, an object
        // holding only imagePath and url fails at content.
        return ADResult(
            imagePath = imagePath ?: throw Util.missingProperty("imagePath", "imagePath", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            displayType = displayType ?: throw Util.missingProperty("displayType", "displayType",
                reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ADResult?) {
        if (value_ == null) {
            // A null value is rejected outright. Callers that need to write nulls must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imagePath")
        stringAdapter.toJson(writer, value_.imagePath)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("displayType")
        stringAdapter.toJson(writer, value_.displayType)
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }
}
