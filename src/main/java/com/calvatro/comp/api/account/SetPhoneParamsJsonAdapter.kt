/*
 * Converts SetPhoneParams to and from a JSON object with the single key passWord, whose value
 * fills the mobile property. Reading skips any other key along with its value, and fails if
 * passWord is missing or null. Writing emits only that one key.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPhoneParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SetPhoneParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("passWord")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mobile")

    override fun fromJson(reader: JsonReader): SetPhoneParams {
        reader.beginObject()
        var mobile: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors here and below give the property name mobile together with the JSON name
                // passWord.
                0 -> mobile = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "passWord", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetPhoneParams(
            mobile = mobile ?: throw Util.missingProperty("mobile", "passWord", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetPhoneParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passWord")
        stringAdapter.toJson(writer, value.mobile)
        writer.endObject()
    }

    /**
     * 36 is 21 + 14 + 1, the exact length of the returned text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SetPhoneParams").append(')') }
}
