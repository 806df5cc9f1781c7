/*
 * Reads and writes PhoneLoginParams as a JSON object whose only key is loginToken, which maps to
 * the token property. fromJson keeps the token in a local while it reads, skips unknown keys, and
 * requires the key to be present and non-null. toJson throws on a null value instead of writing
 * JSON null.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneLoginParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneLoginParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("loginToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    override fun fromJson(reader: JsonReader): PhoneLoginParams {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and the error names both the property token and
                // the JSON key loginToken.
                0 -> token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "loginToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneLoginParams(
            token = token ?: throw Util.missingProperty("token", "loginToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PhoneLoginParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginToken")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    /**
     * 38 is exactly the length of the returned text: 21 characters of prefix, 16 of class name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PhoneLoginParams").append(')') }
}
