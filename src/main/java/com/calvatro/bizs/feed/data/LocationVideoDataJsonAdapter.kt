/*
 * Reads and writes LocationVideoData as a JSON object with the single key videos, and hands the
 * array to a List<FeedVideoInfo> adapter from the shared Moshi instance. The object is built after
 * the closing brace, so the videos key must appear with a non-null value. Extra keys are skipped.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<LocationVideoData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("videos")
  /**
   * The parameterized type carries FeedVideoInfo past erasure, so each array element is decoded
   * with its own adapter.
   */
  private val videosAdapter: JsonAdapter<List<FeedVideoInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java,  FeedVideoInfo::class.java), emptySet(), "videos")
  /**
   * For example, {"videos":[]} gives an empty list, {} throws missingProperty and {"videos":null}
   * throws unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): LocationVideoData {
    var videos: List< FeedVideoInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
            "videos", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationVideoData(
        videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
    )
  }

  /**
   * Throws on null; wrap with nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value: LocationVideoData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videos")
    videosAdapter.toJson(writer, value.videos)
    writer.endObject()
  }

  /**
   * 39 is 21 prefix characters, plus 17 for LocationVideoData, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LocationVideoData").append(')') }
}
