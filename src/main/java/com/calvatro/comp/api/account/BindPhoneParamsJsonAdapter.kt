/*
 * Converts BindPhoneParams to and from a JSON object holding the strings "mobile" and "code", both
 * through one Moshi String adapter. fromJson fills two nullable locals in any key order and
 * constructs the value only after the object ends, while toJson always writes "mobile" before
 * "code".
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindPhoneParamsJsonAdapter(moshi: Moshi) : JsonAdapter<BindPhoneParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mobile", "code")

    /**
     * This one String adapter is reused for both members.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "mobile")

    /**
     * 37 is the exact length: 21 for the prefix, 15 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(").append("BindPhoneParams").append(')').toString()


    override fun fromJson(reader: JsonReader): BindPhoneParams {
        var mobile: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys give -1 and are skipped with their values, and a JSON null for either
            // member throws.
            when (reader.selectName(options)) {
                0 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Whichever key never appeared throws here, with "mobile" checked first.
        return BindPhoneParams(mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value: BindPhoneParams?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
