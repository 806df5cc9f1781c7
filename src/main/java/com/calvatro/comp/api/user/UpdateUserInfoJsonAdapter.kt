/*
 * Maps UpdateUserInfo to and from a JSON object with seven fixed keys. Reading walks the object
 * once, matches each key by its position in options and parks each value in a nullable local.
 * Unknown keys are skipped, and the object is built only after the closing brace, once every local
 * is set. Writing emits all seven keys in declaration order. One string adapter serves all six
 * string fields, and one int adapter serves sex.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserInfo>() {
    /**
     * The order of keys here fixes the indexes used in fromJson, from userName at 0 to school at
     * 6, so reordering this list means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userName", "email", "mobile", "description", "sex", "location",
            "school")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "sex")

    /**
     * The locals start as null so that a missing key can be told apart from a present one; none is
     * checked until the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): UpdateUserInfo {
        var userName: String? = null
        var email: String? = null
        var mobile: String? = null
        var description: String? = null
        var sex: Int? = null
        var location: String? = null
        var school: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a key given twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                    "userName", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                2 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                    "mobile", reader)
                // An empty string passes here, since only a JSON null is rejected.
                3 -> description = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("description", "description", reader)
                4 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
                    reader)
                5 -> location = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("location", "location", reader)
                6 -> school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school",
                    "school", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key, even a nested object or array, is consumed
                    // whole so that the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both email and school
        // reports email first.
        return UpdateUserInfo(
            userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader),
            school = school ?: throw Util.missingProperty("school", "school", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UpdateUserInfo").append(')')
    }
}
