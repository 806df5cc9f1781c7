/*
 * Moshi adapter for AccountLoginMobileParams that reads and writes its two required string fields.
 * fromJson skips unknown names and throws when either field is null or absent. toJson writes
 * mobile first and then smsCode.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountLoginMobileParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AccountLoginMobileParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mobile",
        "smsCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "mobile")

    /**
     * The capacity of 46 is 21 characters for "GeneratedJsonAdapter(", plus 24 for the class name,
     * plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AccountLoginMobileParams").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountLoginMobileParams {
        var mobile: String? = null
        var smsCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is mobile and 1 is smsCode, following the options order. An unmatched name
            // gives -1.
            when (reader.selectName(options)) {
                0 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                    "mobile", reader)

                1 -> smsCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsCode",
                    "smsCode", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the JSON lacks either key, missingProperty is thrown; for example, an object with
        // only mobile fails on smsCode.
        return AccountLoginMobileParams(
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            smsCode = smsCode ?: throw Util.missingProperty("smsCode", "smsCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountLoginMobileParams?) {
        // A null value is rejected outright; callers that need nulls must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("smsCode")
        stringAdapter.toJson(writer, value_.smsCode)
        writer.endObject()
    }
}
