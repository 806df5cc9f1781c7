/*
 * Converts ShieldUserParams to and from a JSON object with the keys blockUid and isBlock. fromJson
 * walks the object's keys once and matches each against options by index. It keeps the values in
 * local nullables and builds the instance only after the object closes. Both fields are required,
 * so an explicit null or an absent key fails the read. toJson writes both keys in a fixed order.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ShieldUserParams].
 */
class ShieldUserParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShieldUserParams>() {
    /**
     * The key order here fixes the indices 0 and 1 that the when branches in fromJson test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blockUid", "isBlock")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "uid"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isBlock"
    )

    override fun fromJson(reader: JsonReader): ShieldUserParams {
        var uid: String? = null
        var isBlock: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one, so the last
                // one wins.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid", "blockUid", reader
                )
                1 -> isBlock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isBlock", "isBlock", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes only the key, so the value must also be skipped before the
                    // loop can read the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShieldUserParams(
            uid =
            uid ?: throw Util.missingProperty("uid", "blockUid", reader),
            isBlock =
            isBlock ?: throw Util.missingProperty("isBlock", "isBlock", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShieldUserParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blockUid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("isBlock")
        booleanAdapter.toJson(writer, value.isBlock)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length: 21 characters of prefix, 16 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ShieldUserParams").append(')')
    }
}
