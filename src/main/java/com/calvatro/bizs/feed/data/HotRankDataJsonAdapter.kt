/*
 * Converts a HotRankData to and from a JSON object with the single key users. The list is handled
 * element by element by the Moshi adapter for HotRankUser. Any other key is skipped, and a users
 * value that is null or absent makes the read fail.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 *Desc: 热榜Json适配器
 */
class HotRankDataJsonAdapter(moshi: Moshi) : JsonAdapter<HotRankData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("users")

    private val usersAdapter: JsonAdapter<List<HotRankUser>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HotRankUser::class.java),
        emptySet(),
        "users"
    )

    override fun fromJson(reader: JsonReader): HotRankData {
        reader.beginObject()
        var users: List<HotRankUser>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> users =
                    usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "users",
                        "users",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check comes after endObject, so an input of {} is read to its end and only then
        // fails on users.
        return HotRankData(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HotRankData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        usersAdapter.toJson(writer, value_.users)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 11 for
     * "HotRankData" and 1 for ')'.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("HotRankData").append(')')
        }
}
