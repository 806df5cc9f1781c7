/*
 * Maps LogoutParams to and from a JSON object with the string members "accessToken" and "uid",
 * sharing one Moshi String adapter. While reading, each member lands in a nullable local
 * regardless of key order. Construction waits until the object closes, so a missing member is
 * reported only then, and writing emits "accessToken" and then "uid".
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutParamsJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutParams>() {

    /**
     * The order fixes the selectName results: 0 for "accessToken" and 1 for "uid".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accessToken")

    /**
     * 34 is the exact length: 21 for the prefix, 12 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("LogoutParams").append(')').toString()


    override fun fromJson(reader: JsonReader): LogoutParams {
        var accessToken: String? = null
        var uid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Other keys return -1 and are discarded with their values, and an explicit null
            // throws.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return LogoutParams(accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                "accessToken", reader), uid = uid ?: throw Util.missingProperty("uid", "uid", reader))
    }

    override fun toJson(writer: JsonWriter, value: LogoutParams?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)

        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.endObject()
    }
}
