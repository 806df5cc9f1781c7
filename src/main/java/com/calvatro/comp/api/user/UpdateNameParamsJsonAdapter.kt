/*
 * Converts UpdateNameParams to and from a JSON object holding only userName, using Moshi's String
 * adapter. Reading skips unknown keys along with their values and fails on a null userName as soon
 * as it is read. It also fails after the object closes if userName never appeared.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateNameParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateNameParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userName")

    override fun fromJson(reader: JsonReader): UpdateNameParams {
        var userName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If userName occurs twice, the later value wins.
                0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                        "userName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateNameParams(
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateNameParams?) {
        // Null input is refused; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 = 21 prefix characters + 16 for UpdateNameParams + 1 closing parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("UpdateNameParams").append(')')
        return sb.toString()
    }
}
