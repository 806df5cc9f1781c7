/*
 * Reads and writes AccountRefreshTokenParams as a JSON object with a single required "uid" string.
 * Unknown keys are skipped while reading, and the result is built only after the whole object is
 * consumed.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountRefreshTokenParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AccountRefreshTokenParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "uid"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "uid")

    override fun fromJson(reader: JsonReader): AccountRefreshTokenParams {
        reader.beginObject()
        var uid: String? = null
        while (reader.hasNext()) {
            // Index 0 is "uid", the only entry in options; an explicit null such as {"uid":null}
            // throws at once.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "uid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object like {} or {"other":1} reaches this point with uid unset and fails with a
        // missing-property error.
        return AccountRefreshTokenParams(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountRefreshTokenParams?) {
        // Null values need nullSafe() to be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AccountRefreshTokenParams"})"
    }
}
