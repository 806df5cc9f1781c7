/*
 * Converts a recommended-users response, a next-page flag and a list of [UserInfo], between JSON
 * and [RecommendFollow]. fromJson reads keys in any order, matching them by index against the
 * options table, and hands users to a list adapter that parses each element as UserInfo.
 * Unrecognised keys are skipped along with their values. Both fields must be present and non-null,
 * which is checked after the object closes. toJson emits isHaveNext, then users.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 *  Json adapter for [RecommendFollow]
 */
class RecommendFollowJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFollow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isHaveNext", "users")
    private val isHaveNextAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isHaveNext")
    private val userListAdapter: JsonAdapter<List<UserInfo>> =
        moshi.adapter<List<UserInfo>>(Types.newParameterizedType(List::class.java, UserInfo::class.java), emptySet(),
                "userList")
    
    override fun fromJson(reader: JsonReader): RecommendFollow {
        reader.beginObject()
        var isHaveNext: Boolean? = null
        var userList: List<UserInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull, so a missing flag is never read as
                // false.
                0 -> isHaveNext = isHaveNextAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHaveNext", "isHaveNext", reader)
                1 -> userList = userListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userList", "users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"isHaveNext":true} alone, the loop ends with userList null, and this throws
        // missingProperty for userList (key users).
        return RecommendFollow(
                isHaveNext = isHaveNext ?: throw Util.missingProperty("isHaveNext", "isHaveNext",
                        reader),
                userList = userList ?: throw Util.missingProperty("userList", "users", reader)
        )
    }
    
    /**
     * Passing null throws instead of writing JSON null; nullSafe() is the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendFollow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isHaveNext")
        isHaveNextAdapter.toJson(writer, value_.isHaveNext)
        writer.name("users")
        userListAdapter.toJson(writer, value_.userList)
        writer.endObject()
    }
    
    /**
     * 37 = 21 + 15 + 1, the exact length of the label.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecommendFollow").append(')')
    }
}
