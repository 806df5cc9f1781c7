/*
 * Reads and writes UseSigResult as a JSON object that holds one "userSig" string. Unknown fields
 * are skipped, and a null or missing userSig throws, as does a null value passed to toJson.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UseSigResultJsonAdapter(moshi: Moshi) : JsonAdapter<UseSigResult>() {

    /**
     * selectName returns 0 for "userSig" because it is index 0 in this table, and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userSig")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "userSig")

    override fun fromJson(reader: JsonReader): UseSigResult {
        var userSig: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, which is a different error from the
                // missing-field error raised after the loop.
                0 -> userSig = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userSig", "userSig", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UseSigResult(
            userSig = userSig ?: throw Util.missingProperty("userSig", "userSig", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UseSigResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userSig")
        stringAdapter.toJson(writer, value_.userSig)
        writer.endObject()
    }

    /**
     * A capacity of 34 fits the result exactly: 21 characters of prefix, 12 for the class name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("UseSigResult").append(')')
        }
}
