/*
 * Reads and writes DeleteVideoParams as a JSON object with a single vid string. fromJson skips
 * unknown keys and fails if vid is null or absent, and toJson writes vid only.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteVideoParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteVideoParams>() {
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DeleteVideoParams").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("vid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vid")

    override fun fromJson(reader: JsonReader): DeleteVideoParams {
        var vid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for vid and -1 for any other key; a repeated vid key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    vid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing vid raises missingProperty here, while an explicit null has already raised
        // unexpectedNull inside the loop; both errors are built with the reader, so they can
        // report its path.
        return DeleteVideoParams(
                vid = vid ?: throw Util.missingProperty("vid", "vid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteVideoParams?) {
        // Null input is rejected; callers who need null output must wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.endObject()
    }
}
