/*
 * Converts UpdateBirthParams to and from a JSON object with Moshi, using one Int adapter for all
 * three fields. Reading walks the object once and matches each key against a fixed name table.
 * Each value goes into a nullable local, and the object is built only after the closing brace, so
 * every field must appear and none may be null. Writing emits the three keys in a fixed order.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBirthParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBirthParams>() {
    /**
     * The order here fixes the selectName results: 0 is birthYear, 1 is birthMonth and 2 is
     * birthDay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("birthYear",
            "birthMonth",
            "birthDay")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "birthYear")

    override fun fromJson(reader: JsonReader): UpdateBirthParams {
        var birthYear: Int? = null
        var birthMonth: Int? = null
        var birthDay: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a field fails at once, and if a key appears twice the later
                // value wins.
                0 -> birthYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthYear",
                        "birthYear", reader)
                1 -> birthMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthMonth",
                        "birthMonth", reader)
                2 -> birthDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDay",
                        "birthDay", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is consumed, naming the first
        // absent field in declaration order.
        return UpdateBirthParams(
                birthYear = birthYear ?: throw Util.missingProperty("birthYear", "birthYear", reader),
                birthMonth = birthMonth ?: throw Util.missingProperty("birthMonth", "birthMonth", reader),
                birthDay = birthDay ?: throw Util.missingProperty("birthDay", "birthDay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBirthParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthYear")
        intAdapter.toJson(writer, value.birthYear)
        writer.name("birthMonth")
        intAdapter.toJson(writer, value.birthMonth)
        writer.name("birthDay")
        intAdapter.toJson(writer, value.birthDay)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact result length: 21 for the prefix, 17 for the class name and 1
        // for the parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("UpdateBirthParams").append(')')
        return sb.toString()
    }
}
