/*
 * Converts a FeedVideoList to and from a JSON object with the keys session, total, page and
 * videos. fromJson sends each value to the adapter for its type and keeps it in a nullable local.
 * Only after the closing brace does it check that all four values were seen, and then it builds
 * the object. toJson writes the same four keys in a fixed order. The int adapter serves both total
 * and page.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 *Desc: 自定义适配
 */
class FeedVideoListJsonAdapter(moshi: Moshi) : JsonAdapter<FeedVideoList>() {

    /**
     * selectName returns the position of a key in this list, so the branches 0 to 3 in fromJson
     * must keep this order. A new key is appended here and also needs its own branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("session", "total", "page", "videos")

    private val sessionAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "session"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "total"
    )

    private val videosAdapter: JsonAdapter<List<FeedVideoInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeedVideoInfo::class.java),
        emptySet(),
        "videos"
    )

    /**
     * If a key appears twice, the later value replaces the earlier one, because each branch just
     * reassigns its local. A JSON null for any of the four keys fails at once through
     * unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): FeedVideoList {
        reader.beginObject()
        var session: String? = null
        var total: Int? = null
        var page: Int? = null
        var videos: List<FeedVideoInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> session = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "session",
                    "session",
                    reader
                )

                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total",
                    "total",
                    reader
                )

                2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "page",
                    "page",
                    reader
                )

                3 -> videos =
                    videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videos",
                        "videos",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next selectName would
                    // land on this key's value instead of the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is only reported here, after endObject. For example,
        // {"session":"a","total":3,"page":1} is read to the end and then fails on videos.
        return FeedVideoList(
            session = session ?: throw Util.missingProperty("session", "session", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedVideoList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        sessionAdapter.toJson(writer, value_.session)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("videos")
        videosAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13 for
     * "FeedVideoList" and 1 for ')'.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("FeedVideoList").append(')')
        }
}
