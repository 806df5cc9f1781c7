/*
 * Converts MatchProductData to and from a JSON object with one required "videos" array, passing
 * each element to whatever adapter Moshi supplies for MatchProductInfo. Reading accepts any key
 * order, skips unknown keys and fails on a null or absent array. Writing rejects a null value
 * instead of emitting JSON null.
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
 * {@code MatchProductData.kt.}<br> {@code @see MatchProductData}
 */
@SuppressWarnings("unused")
class MatchProductDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchProductData>() {
  /**
   * selectName returns 0 for "videos" and -1 for any other key, and the when below matches on
   * those values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videos")

  private val videosAdapter: JsonAdapter<List<MatchProductInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchProductInfo::class.java),
      emptySet(), "videos")

  override fun fromJson(reader: JsonReader): MatchProductData {
    reader.beginObject()
    var videos: List<MatchProductInfo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // This presence check runs only after the whole object is consumed, so a repeated "videos" key
    // simply replaces the earlier list.
    return MatchProductData( videos =
        videos ?: throw Util.missingProperty("videos", "videos", reader)
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MatchProductData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)
    writer.endObject()
  }

  /**
   * 38 is only the initial builder capacity and does not limit the output.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("MatchProductData").append(')')
  }
}
