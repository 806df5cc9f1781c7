/*
 * Reads and writes a LocationVideoResult as a JSON object whose only known key is "videos",
 * handing the list itself to a Moshi adapter for List<LocationVideoInfo>. fromJson walks the
 * object's names, keeps the "videos" value and skips every other key. It throws if that key is
 * absent or null. toJson writes back the same single key.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationVideoResultJsonAdapter(moshi: Moshi) : JsonAdapter<LocationVideoResult>() {

    /**
     * Pre-encoded name table: selectName returns 0 for "videos" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videos")

    private val videosAdapter = moshi.adapter<List<LocationVideoInfo>>(
        Types.newParameterizedType(List::class.java, LocationVideoInfo::class.java), emptySet(), "videos"
    )

    override fun fromJson(reader: JsonReader): LocationVideoResult {
        var videos:List<LocationVideoInfo> ?= null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A JSON null throws here at once, while a repeated "videos" key replaces the list
                // read earlier.
                0 -> videos = videosAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videos", "videos", reader)
                -1 -> {
                    // Unknown keys need both the name and the value skipped to keep the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationVideoResult(
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationVideoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videos")
        videosAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LocationVideoResult)"
    }
}
