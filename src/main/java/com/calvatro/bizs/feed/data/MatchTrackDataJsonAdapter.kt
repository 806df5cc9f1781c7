/*
 * Converts MatchTrackData to and from a JSON object with the required keys beginDate, endDate and
 * videos. Both dates share one String adapter and stay raw strings with no date parsing. The video
 * array goes through Moshi's List<MatchVideo> adapter. Reading tolerates any key order and unknown
 * keys, and throws on null or missing fields; writing rejects a null value.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * {@code MatchTrackData.kt.}<br> {@code @see MatchTrackData}
 */
@SuppressWarnings("unused")
class MatchTrackDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchTrackData>() {
  /**
   * The index order here (0 beginDate, 1 endDate, 2 videos) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("beginDate", "endDate",
      "videos")

  /**
   * It is requested under the beginDate name but also reads and writes endDate.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "beginDate")

  private val listAdapter: JsonAdapter<List<MatchVideo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchVideo::class.java),
      emptySet(), "videos")

  override fun fromJson(reader: JsonReader): MatchTrackData {
    reader.beginObject()
    var beginDate: String? = null
    var endDate: String? = null
    var videos: List<MatchVideo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> beginDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginDate",
            "beginDate", reader)
        1 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)
        // An empty array is accepted and yields an empty list; only null or an absent key fails.
        2 -> videos = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing-key checks follow endObject, so an absent field is reported only after the whole
    // object has been read.
    reader.endObject()
    return MatchTrackData(
        beginDate = beginDate ?: throw Util.missingProperty("beginDate", "beginDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MatchTrackData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("beginDate")
    stringAdapter.toJson(writer, value_.beginDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("videos")
    listAdapter.toJson(writer, value_.videos)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("MatchTrackData").append(')')
  }
}
