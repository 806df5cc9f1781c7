/*
 * Converts a JSON object with keys page and users into [FollowData] and back. The page key is
 * handed to Moshi's adapter for [Paging], and users to a list adapter whose elements are parsed as
 * [UserInfo]. Nested objects and list elements are therefore parsed by those adapters, not here.
 * Both fields are required, and the object is fully read and closed before the constructor runs.
 */
package com.calvatro.comp.api.user

import com.calvatro.comp.api.model.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Json adapter for [FollowData]
 */
class FollowDataJsonAdapter(moshi: Moshi) : JsonAdapter<FollowData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "users")
    private val pagingAdapter: JsonAdapter<Paging> =
        moshi.adapter<Paging>(Paging::class.java, emptySet(), "page")
    /**
     * The parameterized type List<UserInfo> lets Moshi pick the UserInfo adapter for each element
     * of the list.
     */
    private val userListAdapter: JsonAdapter<List<UserInfo>> =
        moshi.adapter<List<UserInfo>>(Types.newParameterizedType(List::class.java, UserInfo::class.java), emptySet(),
                "userList")
    
    override fun fromJson(reader: JsonReader): FollowData {
        reader.beginObject()
        var page: Paging? = null
        var userList: List<UserInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
                        "page", reader)
                // Errors name both the property userList and the JSON key users, since the two
                // differ.
                1 -> userList = userListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userList",
                        "users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, leaving the reader on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FollowData(
                page = page ?: throw Util.missingProperty("page", "page", reader),
                userList = userList ?: throw Util.missingProperty("userList", "users", reader)
        )
    }
    
    /**
     * Passing null throws instead of writing JSON null; the nullSafe() wrapper is needed for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: FollowData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pagingAdapter.toJson(writer, value_.page)
        writer.name("users")
        userListAdapter.toJson(writer, value_.userList)
        writer.endObject()
    }
    
    /**
     * 32 is exactly the length of GeneratedJsonAdapter(FollowData): 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FollowData").append(')')
    }
}
