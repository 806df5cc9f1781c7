/*
 * Converts UpdateSexParams to and from a JSON object with one integer key, "sex". Reading puts the
 * value in a nullable local, skips unknown keys and builds the object only after the closing
 * brace. Writing emits the single key.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateSexParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateSexParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sex")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "sex")

    override fun fromJson(reader: JsonReader): UpdateSexParams {
        var sex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "sex" and -1 for any other key; with -1 the name is still
            // unread, so both the name and its value must be skipped.
            when (reader.selectName(options)) {
                // A repeated "sex" key overwrites the earlier value, so the last one wins; an
                // explicit null throws instead of being stored.
                0 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop sets nothing and missingProperty throws here, while {"sex":2,"x":[1]}
        // yields UpdateSexParams(2).
        return UpdateSexParams(
            sex = sex ?: throw Util.missingProperty("sex", "sex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateSexParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UpdateSexParams").append(')')
    }
}
