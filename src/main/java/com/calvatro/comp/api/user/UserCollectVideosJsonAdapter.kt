/*
 * Maps UserCollectVideos to and from JSON with the keys page, total and videos. Both counts share
 * one int adapter. The videos array goes through a list adapter whose elements are handled by the
 * Moshi instance's adapter for UserVideoInfo. Reading gathers values into nullable locals, skips
 * unknown keys and builds the object after the closing brace.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserCollectVideosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCollectVideos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "total", "videos")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "page")

    /**
     * newParameterizedType builds the List<UserVideoInfo> type at runtime, because the element
     * type would otherwise be erased from List::class.java.
     */
    private val listAdapter: JsonAdapter<List<UserVideoInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserVideoInfo::class.java),
        emptySet(), "videos")

    override fun fromJson(reader: JsonReader): UserCollectVideos {
        var page: Int? = null
        var total: Int? = null
        var videos: List<UserVideoInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                    reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                    "total", reader)
                // An empty array is accepted as an empty list; only a null array throws.
                2 -> videos = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
                    "videos", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No relation between total, page and the list size is checked, so
        // {"page":1,"total":0,"videos":[]} builds without error.
        return UserCollectVideos(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCollectVideos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("videos")
        listAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }

    /**
     * Capacity 39 matches the output exactly: 21 characters of prefix, 17 of the class name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserCollectVideos").append(')')
    }
}
