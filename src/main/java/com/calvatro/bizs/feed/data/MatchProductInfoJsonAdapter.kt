/*
 * Reads and writes MatchProductInfo as a JSON object with five required keys. The nested video
 * goes to Moshi's adapter for MatchVideoInfo, while one Int adapter serves campaignLikeCount, rank
 * and followState alike. fromJson gathers each field into a nullable local and checks presence
 * only after the object closes. toJson writes all five keys in a fixed order.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * {@code MatchProductInfo.kt.}<br> {@code @see MatchProductInfo}
 */
@SuppressWarnings("unused")
class MatchProductInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchProductInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video", "campaignLikeCount",
      "rank", "followState", "trackName")

  private val videoAdapter: JsonAdapter<MatchVideoInfo> =
      moshi.adapter(MatchVideoInfo::class.java, emptySet(), "video")

  /**
   * It is requested under the campaignLikeCount name but also decodes rank and followState, so
   * replacing it changes all three fields.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "campaignLikeCount")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "trackName")

  override fun fromJson(reader: JsonReader): MatchProductInfo {
    reader.beginObject()
    var video: MatchVideoInfo? = null
    var campaignLikeCount: Int? = null
    var rank: Int? = null
    var followState: Int? = null
    var trackName: String? = null
    // Keys may arrive in any order, and a repeated key overwrites the earlier value: rank 3
    // followed by rank 7 leaves 7.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video",
            reader)
        // A JSON null for any Int key throws here instead of falling back to zero.
        1 -> campaignLikeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "campaignLikeCount", "campaignLikeCount", reader)
        2 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        3 -> followState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followState",
            "followState", reader)
        4 -> trackName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackName",
            "trackName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key such as "extra": {...} is skipped whole, including its nested content.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in source order, so when several keys are missing, the first
    // one checked here, starting with video, is the one reported.
    return MatchProductInfo(
        video = video ?: throw Util.missingProperty("video", "video", reader),
        campaignLikeCount = campaignLikeCount ?: throw Util.missingProperty("campaignLikeCount",
            "campaignLikeCount", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        followState = followState ?: throw Util.missingProperty("followState", "followState",
            reader),
        trackName = trackName ?: throw Util.missingProperty("trackName", "trackName", reader)
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MatchProductInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is video, campaignLikeCount, rank, followState, trackName, whatever order
    // the input had.
    writer.beginObject()
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.name("campaignLikeCount")
    intAdapter.toJson(writer, value_.campaignLikeCount)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("followState")
    intAdapter.toJson(writer, value_.followState)
    writer.name("trackName")
    stringAdapter.toJson(writer, value_.trackName)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("MatchProductInfo").append(')')
  }
}
