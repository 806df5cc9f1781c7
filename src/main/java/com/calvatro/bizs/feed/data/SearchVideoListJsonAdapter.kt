/*
 * Converts between a JSON object and SearchVideoList, and requires a non-null videos array.
 * fromJson walks the object keys, passes the videos value to a list adapter built from the given
 * Moshi, and skips every other key. toJson writes only that one key.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchVideoListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchVideoList>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("videos")

  private val videosAdapter: JsonAdapter<List<FeedVideoInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedVideoInfo::class.java),
      emptySet(), "videos")

  override fun fromJson(reader: JsonReader): SearchVideoList {
    var videos: List<FeedVideoInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once; a repeated videos key keeps the last value read.
        0 -> videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
            "videos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent videos key is only detected here, after the whole object has been read.
    return SearchVideoList(
        videos = videos ?: throw Util.missingProperty("videos", "videos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchVideoList?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SearchVideoList").append(')') }
}
