/*
 * Writes SuggestionParams as a JSON object with the keys mobile and description, and reads it
 * back. One stringAdapter serves both fields. fromJson accepts the keys in any order and skips
 * extra keys, then requires both after endObject. toJson writes mobile before description and
 * throws on a null value, which callers can allow by wrapping the adapter with nullSafe().
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestionParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mobile")

    override fun fromJson(reader: JsonReader): SuggestionParams {
        reader.beginObject()
        var mobile: String? = null
        var description: String? = null
        // For the input {"description":"x","extra":1,"mobile":"m"}, selectName returns 1, then -1,
        // then 0, which gives SuggestionParams(mobile = "m", description = "x").
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mobile = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                1 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuggestionParams(
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SuggestionParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * 38 covers the 21-character prefix, the 16 characters of SuggestionParams and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SuggestionParams").append(')') }
}
