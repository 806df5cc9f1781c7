/*
 * Reads and writes MatchVideo as a JSON object with two integer fields and a nested "video"
 * object. The nested object is handled by whatever MatchVideoInfo adapter Moshi supplies. All
 * three fields are required, and unknown keys are skipped.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchVideoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchVideo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("campaignLikeCount",
      "followState", "video")

  /**
   * campaignLikeCount and followState share this primitive Int adapter. A JSON null for either one
   * is rejected through unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "campaignLikeCount")

  private val videoAdapter: JsonAdapter<MatchVideoInfo> = moshi.adapter(MatchVideoInfo::class.java,
      emptySet(), "video")

  override fun fromJson(reader: JsonReader): MatchVideo {
    var campaignLikeCount: Int? = null
    var followState: Int? = null
    var video: MatchVideoInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> campaignLikeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "campaignLikeCount", "campaignLikeCount", reader)
        1 -> followState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followState",
            "followState", reader)
        // The whole nested object is consumed by the delegated adapter, and its errors propagate
        // out of this call unchanged.
        2 -> video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked after the object is closed, so an absent field throws missingProperty
    // naming that field.
    return MatchVideo(
        campaignLikeCount = campaignLikeCount ?: throw Util.missingProperty("campaignLikeCount",
            "campaignLikeCount", reader),
        followState = followState ?: throw Util.missingProperty("followState", "followState",
            reader),
        video = video ?: throw Util.missingProperty("video", "video", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MatchVideo?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("campaignLikeCount")
    intAdapter.toJson(writer, value_.campaignLikeCount)
    writer.name("followState")
    intAdapter.toJson(writer, value_.followState)
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.endObject()
  }

  /**
   * The capacity is 32 because "GeneratedJsonAdapter(" is 21 characters, "MatchVideo" is 10, and
   * ")" is 1.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("MatchVideo").append(')')
  }
}
