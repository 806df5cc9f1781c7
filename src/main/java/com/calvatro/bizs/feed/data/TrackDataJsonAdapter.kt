/*
 * Reads and writes TrackData as a JSON object with trackName, trackIcon and trackCode. Both
 * required fields share one String adapter, while trackIcon has its own nullable adapter. fromJson
 * accepts the keys in any order and skips unknown ones. It constructs the object after endObject,
 * failing if either required field is absent.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackDataJsonAdapter(moshi: Moshi) : JsonAdapter<TrackData>() {

    /**
     * The indexes 0, 1 and 2 of these names select the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("trackName", "trackIcon", "trackCode")

    private val trackNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "trackName")

    private val trackIconAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackIcon")

    override fun fromJson(reader: JsonReader): TrackData {
        reader.beginObject()
        var trackName: String? = null
        var trackIcon: String? = null
        var trackCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trackName = trackNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackName", "trackName", reader)
                // trackIcon accepts an explicit null and stays null when the key is absent,
                // matching its nullable constructor parameter.
                1 -> trackIcon = trackIconAdapter.fromJson(reader)
                // trackCode reuses trackNameAdapter because both are plain non-null Strings; a
                // null trackCode fails with unexpectedNull, just as a null trackName does.
                2 -> trackCode = trackNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackCode", "trackCode", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TrackData(
            trackName = trackName ?: throw Util.missingProperty("trackName", "trackName", reader),
            trackIcon = trackIcon,
            trackCode = trackCode ?: throw Util.missingProperty("trackCode", "trackCode", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrackData)"
    override fun toJson(writer: JsonWriter, value_: TrackData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackName")
        trackNameAdapter.toJson(writer, value_.trackName)
        writer.name("trackIcon")
        trackIconAdapter.toJson(writer, value_.trackIcon)
        writer.name("trackCode")
        trackNameAdapter.toJson(writer, value_.trackCode)
        writer.endObject()
    }
}
