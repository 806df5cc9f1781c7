/*
 * Converts TopicVideoData to and from a JSON object holding a videos list and an isHaveNext flag.
 * Each field goes through an adapter that is taken from the Moshi instance once, at construction.
 * fromJson accepts the keys in any order and skips unknown ones. It builds the object only after
 * endObject, so both fields must appear with non-null values.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopicVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<TopicVideoData>() {

    /**
     * selectName returns a name's index in this list, so 0 means videos and 1 means isHaveNext; if
     * the names are reordered, the when branches in fromJson must be reordered too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("videos", "isHaveNext")

    private val videosAdapter: JsonAdapter<List<FeedVideoInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeedVideoInfo::class.java), emptySet(), "videos")

    private val isHaveNextAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isHaveNext")

    override fun fromJson(reader: JsonReader): TopicVideoData {
        reader.beginObject()
        var videos: List<FeedVideoInfo>? = null
        var isHaveNext: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull; an absent key is caught
                // separately by missingProperty when the object is built.
                0 -> videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos", reader)
                1 -> isHaveNext = isHaveNextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHaveNext", "isHaveNext", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TopicVideoData(
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
            isHaveNext = isHaveNext ?: throw Util.missingProperty("isHaveNext", "isHaveNext", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopicVideoData)"
    /**
     * A top-level null is refused, so nullable values have to be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TopicVideoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videos")
        videosAdapter.toJson(writer, value_.videos)
        writer.name("isHaveNext")
        isHaveNextAdapter.toJson(writer, value_.isHaveNext)
        writer.endObject()
    }
}
