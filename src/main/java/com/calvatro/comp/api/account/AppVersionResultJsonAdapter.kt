/*
 * Reads and writes AppVersionResult as a JSON object whose only recognized member is the string
 * "version". fromJson keeps the value in a nullable local while scanning and fails if it never
 * appeared, while toJson emits exactly that one member.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppVersionResultJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "version")

    /**
     * 38 is the exact length: 21 for the prefix, 16 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("AppVersionResult").append(')').toString()


    override fun fromJson(reader: JsonReader): AppVersionResult {
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key yields -1 and is skipped with its value, and a later "version"
            // overwrites an earlier one.
            when (reader.selectName(options)) {
                0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A JSON null for "version" already threw inside the loop, so only a missing key throws
        // here.
        return AppVersionResult(version = version ?: throw Util.missingProperty("version", "version", reader))
    }

    override fun toJson(writer: JsonWriter, value: AppVersionResult?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
