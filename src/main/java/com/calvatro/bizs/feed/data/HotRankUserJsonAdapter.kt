/*
 * Converts one HotRankUser to and from a JSON object with six keys. Three string fields and two
 * int fields are required, and verifyTag may be null. fromJson collects each value into a nullable
 * local as its key is matched. After the object closes, it checks that each required key was seen.
 * toJson writes all six keys in a fixed order.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 *Desc:  热搜用户信息适配器
 */
class HotRankUserJsonAdapter(moshi: Moshi) : JsonAdapter<HotRankUser>() {
    /**
     * The order of these names sets the index that selectName returns, which the when branches 0
     * to 5 rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "userName", "avatarUrl", "likeCount", "trend", "verifyTag")

    /**
     * One string adapter reads uid, userName and avatarUrl. The "uid" argument does not limit it
     * to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uid"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "likeCount"
    )
    /**
     * Int::class.javaObjectType asks for the boxed Integer type rather than primitive int, so this
     * adapter may give back null for verifyTag.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "verifyTag"
    )

    override fun fromJson(reader: JsonReader): HotRankUser {
        reader.beginObject()
        var uid: String? = null
        var userName: String? = null
        var avatarUrl: String? = null
        var likeCount: Int? = null
        var trend: Int? = null
        var verifyTag: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid",
                    "uid",
                    reader
                )

                1 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userName",
                    "userName",
                    reader
                )

                2 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "avatarUrl",
                    "avatarUrl",
                    reader
                )

                3 -> likeCount =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "likeCount",
                        "likeCount",
                        reader
                    )

                4 -> trend =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "trend",
                        "trend",
                        reader
                    )

                // Unlike the other five fields, verifyTag has no null guard. Both a JSON null and
                // a missing key leave it null.
                5 -> verifyTag =
                    integerAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required keys are checked in constructor order. If both uid and trend are missing,
        // the error names uid.
        return HotRankUser(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
            avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatarUrl", reader),
            likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
            trend = trend ?: throw Util.missingProperty("trend", "trend", reader),
            verifyTag = verifyTag
        )
    }

    /**
     * A null HotRankUser is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HotRankUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("likeCount")
        intAdapter.toJson(writer, value_.likeCount)
        writer.name("trend")
        intAdapter.toJson(writer, value_.trend)
        writer.name("verifyTag")
        integerAdapter.toJson(writer, value_.verifyTag)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 11 for
     * "HotRankUser" and 1 for ')'.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("HotRankUser").append(')')
        }
}
