/*
 * Converts FollowParams to and from JSON objects with keys uid and isFollow. Parsing fills
 * nullable locals as keys arrive and skips unknown keys, then builds the object after the closing
 * brace. Neither property has a default, so a missing key or an explicit JSON null fails with a
 * Moshi JsonDataException naming the property. Writing always emits both keys.
 */
package com.calvatro.bizs.feed.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FollowParamsJsonAdapter(moshi: Moshi) : JsonAdapter<FollowParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "isFollow")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isFollow")

    /**
     * 34 is the total length of the appended pieces: 21 plus 12 plus 1.
     */
    override fun toString(): String =
        StringBuilder(34).append("GeneratedJsonAdapter(").append("FollowParams").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): FollowParams {
        reader.beginObject()
        var uid: String? = null
        var isFollow: Boolean? = null
        // A key repeated in the input keeps its last value, because each later read overwrites the
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for uid throws at once, while an absent uid only fails below when
                // the object is built.
                0 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)

                1 -> isFollow = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFollow", "isFollow", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FollowParams(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            isFollow = isFollow ?: throw Util.missingProperty("isFollow", "isFollow", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("isFollow")
        booleanAdapter.toJson(writer, value_.isFollow)
        writer.endObject()
    }
}
