/*
 * Reads and writes WChatLoginParams as JSON, where the property code travels under the name
 * "token". fromJson collects both fields in any order and skips unknown names, then builds the
 * object only if both fields were seen. toJson writes token before loginType.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WChatLoginParamsJsonAdapter(moshi: Moshi) : JsonAdapter<WChatLoginParams>() {

    /**
     * Order matters here: selectName returns 0 for "token" and 1 for "loginType", and these match
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token",
            "loginType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "loginType")

    override fun fromJson(reader: JsonReader): WChatLoginParams {
        var code: String? = null
        var loginType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors carry both the property name and the JSON key, so a null "token" is
                // reported against code.
                0 -> code = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "token", reader)
                1 -> loginType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("loginType", "loginType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Completeness is checked only here, so a missing field throws even when the other field
        // was read.
        return WChatLoginParams(
                code = code ?: throw Util.missingProperty("code", "token", reader),
                loginType = loginType ?: throw Util.missingProperty("loginType", "loginType",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WChatLoginParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.code)
        writer.name("loginType")
        intAdapter.toJson(writer, value_.loginType)
        writer.endObject()
    }

    /**
     * A capacity of 38 fits the result exactly: 21 prefix characters, 16 for the class name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WChatLoginParams").append(')')
    }
}
