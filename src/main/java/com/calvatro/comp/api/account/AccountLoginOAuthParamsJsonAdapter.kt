/*
 * Converts AccountLoginOAuthParams to and from a JSON object with "code" and "platform" keys using
 * Moshi. fromJson collects each key into a nullable local, then builds the object once the closing
 * brace is read. toJson writes both keys in a fixed order.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountLoginOAuthParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AccountLoginOAuthParams>() {

    /**
     * The indexes returned by selectName follow this order, so "code" is 0 and "platform" is 1 in
     * the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "code", "platform"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "platform")

    override fun fromJson(reader: JsonReader): AccountLoginOAuthParams {
        reader.beginObject()
        var code: String? = null
        var platform: Int? = null
        while (reader.hasNext()) {
            // An explicit JSON null throws at once, while a repeated key just overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                1 -> platform = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here; for example {"code":"x"} fails with a missing-property
        // error for platform.
        return AccountLoginOAuthParams(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountLoginOAuthParams?) {
        // Null is rejected, so callers must wrap the adapter with nullSafe() to write it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("platform")
        intAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AccountLoginOAuthParams"})"
    }
}
