/*
 * Converts between JSON objects with "page" and "videos" keys and UserVideos, handing each field's
 * value to a child adapter built once from the Moshi instance. Reading collects both fields in any
 * order, skips other keys and builds UserVideos only after the object closes. Writing always emits
 * "page" before "videos".
 */
package com.calvatro.comp.api.user

import com.calvatro.comp.api.model.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserVideosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVideos>() {

    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches in fromJson (0 is page, 1 is videos).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "videos")

    private val pageAdapter: JsonAdapter<Paging> = moshi.adapter<Paging>(
        Paging::class.java, emptySet(), "page"
    )

    private val videosAdapter: JsonAdapter<List<UserVideoInfo>> =
        moshi.adapter<List<UserVideoInfo>>(
            Types.newParameterizedType(List::class.java, UserVideoInfo::class.java), emptySet(), "videos"
        )

    override fun fromJson(reader: JsonReader): UserVideos {
        var _pageField: Paging? = null
        var _videosField: List<UserVideoInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, separately from a missing key; if a key
                // repeats, the last value wins.
                0 -> _pageField = this.pageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "page", reader)
                1 -> _videosField = this.videosAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videos", "videos", reader)
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so missingProperty is thrown instead of
        // building a partial object.
        return UserVideos(
            _pageField ?: throw Util.missingProperty("page", "page", reader),
            _videosField ?: throw Util.missingProperty("videos", "videos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserVideos?) {
        // This adapter does not write JSON null; callers needing that must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        this.pageAdapter.toJson(writer, value_.page)
        writer.name("videos")
        this.videosAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).run {
            append("GeneratedJsonAdapter(").append("UserVideos").append(')')
            toString()
        }
    }
}
