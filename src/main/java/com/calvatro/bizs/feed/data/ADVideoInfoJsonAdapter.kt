/*
 * Converts ADVideoInfo to and from a JSON object whose one known key, video, is handled by the
 * adapter Moshi supplies for FeedVideoInfo. fromJson walks the object's keys, keeps the last video
 * value it sees, and skips any other key together with its value. It builds the result only after
 * the object closes, so a null or absent video fails through Util. toJson writes the single video
 * field.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ADVideoInfoJsonAdapter(moshi: Moshi): JsonAdapter<ADVideoInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video")

  private val videoAdapter: JsonAdapter<FeedVideoInfo> =
      moshi.adapter(FeedVideoInfo::class.java, emptySet(), "video")

  override fun fromJson(reader: JsonReader): ADVideoInfo {
    var video: FeedVideoInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, here 0 for video, or -1 for any key not in
      // the list.
      when (reader.selectName(options)) {
        0 -> video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ADVideoInfo(
        video = video ?: throw Util.missingProperty("video", "video", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ADVideoInfo?) {
    // A null value fails with IllegalArgumentException, so callers that may pass null need the
    // nullSafe wrapper the message names.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the result: 21 characters for the prefix, 11 for
   * ADVideoInfo and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ADVideoInfo").append(')') }
}
