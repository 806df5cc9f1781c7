/*
 * Converts LocationVideoInfo to and from a JSON object with Moshi. Each of the twelve keys maps to
 * one constructor property. Reading matches each key against the options table by index and hands
 * the value to one of four adapters that are built once from the given Moshi instance. The object
 * is built only after the closing brace, when every key is known to be present. Writing emits the
 * same twelve keys in the same order.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import com.calvatro.comp.api.model.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * LocationVideoInfo的GeneratedJsonAdapter,
 */
class LocationVideoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationVideoInfo>() {
    /**
     * A key's position in this list is the branch number in fromJson's when. Reordering the list
     * without reordering the branches would route values into the wrong variables.
     */
    private val options = JsonReader.Options.of("vid",
            "videoUrl",
            "author",
            "videoDesc",
            "videoTitle",
            "likeCount",
            "commentCount",
            "forwardCount",
            "favoriteCount",
            "coverUrl",
            "goodsUrl",
            "locations")

    /**
     * One adapter serves all six String properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "vid")
    private val authorAdapter = moshi.adapter<Author>(Author::class.java, emptySet(), "author")
    /**
     * Shared by the four counters: likeCount, commentCount, forwardCount and favoriteCount.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "likeCount")
    /**
     * Built from the parameterized List<LocationInfo> type, so each element goes through the
     * adapter Moshi resolves for LocationInfo.
     */
    private val locationsAdapter = moshi.adapter<List<LocationInfo>>(
            newParameterizedType(List::class.java, LocationInfo::class.java),
            emptySet(),
            "locations")

    override fun fromJson(reader: JsonReader): LocationVideoInfo {
        // Each slot stays null until its key is read, so the checks after the loop can tell which
        // keys never appeared.
        var videoId: String? = null
        var videoUrl: String? = null
        var author: Author? = null
        var videoDesc: String? = null
        var videoTitle: String? = null
        var likeCount: Long? = null
        var commentCount: Long? = null
        var forwardCount: Long? = null
        var favoriteCount: Long? = null
        var coverUrl: String? = null
        var goodsUrl: String? = null
        var locations: List<LocationInfo>? = null;
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. For
            // example, "likeCount" gives 5. If a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // A key present with an explicit JSON null fails at once with unexpectedNull and
                // is never stored.
                0 -> videoId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vid", "vid", reader)
                1 -> videoUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoUrl", "videoUrl", reader)
                2 -> author = authorAdapter.fromJson(reader) ?: throw unexpectedNull("author", "author", reader)
                3 -> videoDesc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoDesc", "videoDesc", reader)
                4 -> videoTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoTitle", "videoTitle", reader)
                5 -> likeCount = longAdapter.fromJson(reader) ?: throw unexpectedNull("likeCount", "likeCount", reader)
                6 -> commentCount = longAdapter.fromJson(reader) ?: throw unexpectedNull("commentCount", "commentCount", reader)
                7 -> forwardCount = longAdapter.fromJson(reader) ?: throw unexpectedNull("forwardCount", "forwardCount", reader)
                8 -> favoriteCount = longAdapter.fromJson(reader) ?: throw unexpectedNull("favoriteCount", "favoriteCount", reader)
                9 -> coverUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("coverUrl", "coverUrl", reader)
                10 -> goodsUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("goodsUrl", "goodsUrl", reader)
                11 -> locations = locationsAdapter.fromJson(reader) ?:
                        throw unexpectedNull("locations", "locations", reader)
                -1 -> {
                    // Unknown keys are ignored: skipName drops the name and skipValue drops the
                    // whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever read
        // comes next.
        reader.endObject()
        // Every key is required. A key absent from the input makes missingProperty throw, because
        // no property has a default.
        return LocationVideoInfo(
                videoId ?: throw missingProperty("vid", "vid", reader),
                videoUrl ?: throw missingProperty("videoUrl", "videoUrl", reader),
                author ?: throw missingProperty("author", "author", reader),
                videoDesc ?: throw missingProperty("videoDesc", "videoDesc", reader),
                videoTitle ?: throw missingProperty("videoTitle", "videoTitle", reader),
                likeCount ?: throw missingProperty("likeCount", "likeCount", reader),
                commentCount ?: throw missingProperty("commentCount", "commentCount", reader),
                forwardCount ?: throw missingProperty("forwardCount", "forwardCount", reader),
                favoriteCount ?: throw missingProperty("favoriteCount", "favoriteCount", reader),
                coverUrl ?: throw missingProperty("coverUrl", "coverUrl", reader),
                goodsUrl ?: throw missingProperty("goodsUrl", "goodsUrl", reader),
                locations ?: throw missingProperty("locations", "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationVideoInfo?) {
        // A null value is rejected rather than written as JSON null. Wrapping the adapter with
        // nullSafe() is what allows null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes each name before its value, in the same order as options.
        writer.beginObject()
        writer.name("vid")
        stringAdapter.toJson(writer, value.vid)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("videoDesc")
        stringAdapter.toJson(writer, value.videoDesc)
        writer.name("videoTitle")
        stringAdapter.toJson(writer, value.videoTitle)
        writer.name("likeCount")
        longAdapter.toJson(writer, value.likeCount)
        writer.name("commentCount")
        longAdapter.toJson(writer, value.commentCount)
        writer.name("forwardCount")
        longAdapter.toJson(writer, value.forwardCount)
        writer.name("favoriteCount")
        longAdapter.toJson(writer, value.favoriteCount)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value.coverUrl)
        writer.name("goodsUrl")
        stringAdapter.toJson(writer, value.goodsUrl)
        writer.name("locations")
        locationsAdapter.toJson(writer, value.locations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LocationVideoInfo)"
    }
}
