/*
 * Converts ProductVideoData to and from a JSON object with the keys "page" and "videos", passing
 * each value to the Moshi adapter obtained for its type. fromJson accepts the keys in any order
 * and skips unknown keys. It fails if either key is missing or holds JSON null. toJson writes both
 * keys in a fixed order, page first.
 */
package com.calvatro.bizs.feed.data

import com.calvatro.comp.api.model.Paging
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVideoData>() {
    /**
     * Indexes in these Options match the when branches in fromJson, 0 for "page" and 1 for
     * "videos", so reordering the names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "videos")
    private val pageAdapter: JsonAdapter<Paging> = moshi.adapter<Paging>(Paging::class.java,
            emptySet(), "page")
    private val videosAdapter: JsonAdapter<List<FeedVideoInfo>> =
            moshi.adapter<List<FeedVideoInfo>>(Types.newParameterizedType(List::class.java,
            FeedVideoInfo::class.java), emptySet(), "videos")

    override fun toString(): String = "GeneratedJsonAdapter(ProductVideoData)"

    override fun fromJson(reader: JsonReader): ProductVideoData {
        var page: Paging? = null
        var videos: List<FeedVideoInfo>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options; a key that appears twice keeps its
            // last value, because the assignment overwrites.
            when (reader.selectName(options)) {
                0 -> page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page",
                        "page", reader)
                1 -> videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
                        "videos", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ProductVideoData(page = page ?: throw Util.missingProperty("page", "page", reader),
                videos = videos ?: throw Util.missingProperty("videos", "videos", reader))
    }

    /**
     * A null value throws instead of writing JSON null; the message names nullSafe() as the way to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductVideoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value_.page)
        writer.name("videos")
        videosAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }
}
