/*
 * Converts UpdateDescParams to and from a one-key JSON object using Moshi's String adapter.
 * Reading scans every key, keeps the description value and drops any other key together with its
 * value. It then requires that description was seen with a non-null value.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDescParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDescParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun fromJson(reader: JsonReader): UpdateDescParams {
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of being stored, and a repeated key overwrites
                // the earlier value.
                0 -> description = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so an object lacking description fails with a
        // missing-property error instead of producing a partial object.
        return UpdateDescParams(
                description = description ?: throw Util.missingProperty("description",
                        "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateDescParams?) {
        // Null is refused, so callers that may pass null must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 = 21 prefix characters + 16 for the class name + 1 closing parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("UpdateDescParams").append(')')
        return sb.toString()
    }
}
