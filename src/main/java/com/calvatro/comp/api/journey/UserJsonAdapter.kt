/*
 * Converts between a JSON object and a User through Moshi, handling fifteen fields: eight String
 * and seven Int. fromJson matches each key against the precomputed options table and decodes it
 * into a local nullable slot. Keys it does not recognise are skipped. The User is built only after
 * the object is closed. A JSON null for any field, or an absent field, throws an exception built
 * by Moshi's Util helpers instead of returning a partial User. toJson writes all fifteen fields in
 * the same fixed order, and the two delegate adapters are fetched once at construction and reused
 * by every call.
 */
package com.calvatro.comp.api.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The position of each name in this list is the branch number in fromJson's when, so
     * reordering names without renumbering those branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "userName", "uid", "mobile", "description", "sex", "birthYear", 
        "birthMonth", "birthDay", "locationL1", "locationL2", "locationL3", 
        "avatarUrl", "likeCount", "followCount", "fansCount")

    /**
     * One String adapter serves all eight text fields; no qualifier annotations are passed, and
     * "userName" only labels the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "userName")

    /**
     * One Int adapter serves all seven numeric fields, the same way the String adapter serves the
     * text fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sex")

    override fun fromJson(reader: JsonReader): User {
        // Every slot starts null so that after the loop null can only mean the key never appeared;
        // a key present with a JSON null value has already thrown inside the loop.
        var userName: String? = null
        var uid: String? = null
        var mobile: String? = null
        var description: String? = null
        var sex: Int? = null
        var birthYear: Int? = null
        var birthMonth: Int? = null
        var birthDay: Int? = null
        var locationL1: String? = null
        var locationL2: String? = null
        var locationL3: String? = null
        var avatarUrl: String? = null
        var likeCount: Int? = null
        var followCount: Int? = null
        var fansCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when no name matches; for
            // example "sex" gives 4 and is read with intAdapter. A key repeated in the input
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                        "userName", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                        reader)
                2 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                        "mobile", reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
                        reader)
                5 -> birthYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthYear", "birthYear", reader)
                6 -> birthMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthMonth", "birthMonth", reader)
                7 -> birthDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDay", "birthDay", reader)
                8 -> locationL1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationL1", "locationL1", reader)
                9 -> locationL2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationL2", "locationL2", reader)
                10 -> locationL3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationL3", "locationL3", reader)
                11 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatarUrl", reader)
                12 -> likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "likeCount", reader)
                13 -> followCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followCount", "followCount", reader)
                14 -> fansCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansCount", "fansCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes only the key, so skipValue is needed as well; without it,
                    // the unknown key's value would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader after it, so an enclosing adapter can go on
        // reading its next token.
        reader.endObject()
        // Absent keys are checked only after the whole object is consumed, in constructor order.
        // For example, input holding just userName reports uid as missing, not fansCount.
        return User(
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
                birthYear = birthYear ?: throw Util.missingProperty("birthYear", "birthYear", reader),
                birthMonth = birthMonth ?: throw Util.missingProperty("birthMonth", "birthMonth", reader),
                birthDay = birthDay ?: throw Util.missingProperty("birthDay", "birthDay", reader),
                locationL1 = locationL1 ?: throw Util.missingProperty("locationL1", "locationL1", reader),
                locationL2 = locationL2 ?: throw Util.missingProperty("locationL2", "locationL2", reader),
                locationL3 = locationL3 ?: throw Util.missingProperty("locationL3", "locationL3", reader),
                avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatarUrl", reader),
                likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
                followCount = followCount ?: throw Util.missingProperty("followCount", "followCount", reader),
                fansCount = fansCount ?: throw Util.missingProperty("fansCount", "fansCount", reader)
        )
    }

    /**
     * Accepts only non-null values and throws otherwise, as the message states. Field order
     * matches options, though reading does not depend on order.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)
        writer.name("birthYear")
        intAdapter.toJson(writer, value_.birthYear)
        writer.name("birthMonth")
        intAdapter.toJson(writer, value_.birthMonth)
        writer.name("birthDay")
        intAdapter.toJson(writer, value_.birthDay)
        writer.name("locationL1")
        stringAdapter.toJson(writer, value_.locationL1)
        writer.name("locationL2")
        stringAdapter.toJson(writer, value_.locationL2)
        writer.name("locationL3")
        stringAdapter.toJson(writer, value_.locationL3)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("likeCount")
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("followCount")
        intAdapter.toJson(writer, value_.followCount)
        writer.name("fansCount")
        intAdapter.toJson(writer, value_.fansCount)
        writer.endObject()
    }

    /**
     * The capacity 26 is the length of the result: 21 characters for "GeneratedJsonAdapter(", 4
     * for "User" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')') }
}
