/*
 * Converts FeedVideoInfo to and from JSON with Moshi, mapping keys such as vid, isFavorite and
 * tags onto the properties videoId, favorite and topicTags. The constructor resolves one delegate
 * adapter per value type from the given Moshi instance, and both fromJson and toJson share those
 * delegates and the key table. Reading stores each known key in a local, rejects an explicit null
 * for every field except adInfo and advInfo, and builds the object only after the closing brace.
 * Writing emits all nineteen keys in one fixed order.
 */
package com.calvatro.bizs.feed.data

import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.account.PauseADResult
import com.calvatro.comp.api.model.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedVideoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedVideoInfo>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order; inserting a key would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vid", "videoUrl", "author",
      "videoDesc", "videoTitle", "likeCount", "commentCount", "forwardCount", "favoriteCount",
      "coverUrl", "goodsUrl", "isFavorite", "isLike", "locations", "tags", "isFollow", "srcInfo",
      "adInfo", "advInfo")

  /**
   * One string adapter serves vid, videoUrl, videoDesc, videoTitle, coverUrl and goodsUrl alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vid")

  private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(),
      "author")

  /**
   * Built for the primitive long type and shared by all four count fields, although its label
   * names only likeCount.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "likeCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFavorite")

  /**
   * The label here is "location" while the JSON key is "locations"; the same pair appears in the
   * errors fromJson raises for this field.
   */
  private val locationsAdapter: JsonAdapter<List<VideoLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoLocation::class.java),
      emptySet(), "location")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "topicTags")

  /**
   * srcInfo is decoded as a mutable map from string keys to VideoSrcInfo values.
   */
  private val srcInfoAdapter: JsonAdapter<MutableMap<String, VideoSrcInfo>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      VideoSrcInfo::class.java), emptySet(), "srcInfo")

  private val adInfoAdapter: JsonAdapter<ADResult> = moshi.adapter(ADResult::class.java,
      emptySet(), "adInfo")

  private val advInfoAdapter: JsonAdapter<PauseADResult> = moshi.adapter(PauseADResult::class.java,
      emptySet(), "advInfo")

  /**
   * Accepts keys in any order; if a key repeats, the later value overwrites the earlier one in its
   * local.
   */
  override fun fromJson(reader: JsonReader): FeedVideoInfo {
    reader.beginObject()
    var vid: String? = null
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
    var isFavorite: Boolean? = null
    var isLike: Boolean? = null
    var locations: List<VideoLocation>? = null
    var tags: List<String>? = null
    var isFollow: Boolean? = null
    var srcInfo: MutableMap<String, VideoSrcInfo>? = null
    var adInfo: ADResult? = null
    var advInfo: PauseADResult? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here at once via unexpectedNull, which takes the
        // property name and then the JSON key.
        0 -> vid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid", reader)
        1 -> videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl",
            "videoUrl", reader)
        2 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
            "author", reader)
        3 -> videoDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoDesc",
            "videoDesc", reader)
        4 -> videoTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoTitle",
            "videoTitle", reader)
        5 -> likeCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
            "likeCount", reader)
        6 -> commentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount",
            "commentCount", reader)
        7 -> forwardCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "forwardCount", "forwardCount", reader)
        8 -> favoriteCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "favoriteCount", "favoriteCount", reader)
        9 -> coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl",
            "coverUrl", reader)
        10 -> goodsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsUrl",
            "goodsUrl", reader)
        11 -> isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite",
            "isFavorite", reader)
        12 -> isLike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLike",
            "isLike", reader)
        13 -> locations = locationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "locations", reader)
        // The JSON key "tags" fills the topicTags property, so the error names topicTags first and
        // tags second.
        14 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTags", "tags",
            reader)
        15 -> isFollow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow",
            "isFollow", reader)
        16 -> srcInfo = srcInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("srcInfo",
            "srcInfo", reader)
        // adInfo and advInfo are the only fields where a null result is stored as is instead of
        // throwing.
        17 -> adInfo = adInfoAdapter.fromJson(reader)
        18 -> advInfo = advInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run before skipValue
          // can drop the value that follows it.
          reader.skipValue()
        }
      }
    }
    // The object is closed before any required check, so every missing key is detected only after
    // the whole object has been read.
    reader.endObject()
    // Each required local still null here means its key never appeared; for example, input lacking
    // goodsUrl throws missingProperty for goodsUrl even if the other eighteen keys are present,
    // while absent adInfo and advInfo simply pass null.
    return FeedVideoInfo(
        videoId = vid ?: throw Util.missingProperty("vid", "vid", reader),
        videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader),
        author = author ?: throw Util.missingProperty("author", "author", reader),
        videoDesc = videoDesc ?: throw Util.missingProperty("videoDesc", "videoDesc", reader),
        videoTitle = videoTitle ?: throw Util.missingProperty("videoTitle", "videoTitle", reader),
        likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
        commentCount = commentCount ?: throw Util.missingProperty("commentCount", "commentCount",
        reader),
        forwardCount = forwardCount ?: throw Util.missingProperty("forwardCount", "forwardCount",
        reader),
        favoriteCount = favoriteCount ?: throw Util.missingProperty("favoriteCount",
        "favoriteCount", reader),
        coverUrl = coverUrl ?: throw Util.missingProperty("coverUrl", "coverUrl", reader),
        goodsUrl = goodsUrl ?: throw Util.missingProperty("goodsUrl", "goodsUrl", reader),
        favorite = isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader),
        like = isLike ?: throw Util.missingProperty("isLike", "isLike", reader),
        locations = locations ?: throw Util.missingProperty("location", "locations", reader),
        topicTags = tags ?: throw Util.missingProperty("topicTags", "tags", reader),
        follow = isFollow ?: throw Util.missingProperty("isFollow", "isFollow", reader),
        srcInfo = srcInfo ?: throw Util.missingProperty("srcInfo", "srcInfo", reader),
        adInfo = adInfo,
        advInfo = advInfo
    )
  }

  /**
   * Rejects a null value up front; callers needing null output must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: FeedVideoInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, using the JSON names rather than
    // the property names.
    writer.beginObject()
    writer.name("vid")
    stringAdapter.toJson(writer, value_.videoId)
    writer.name("videoUrl")
    stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.name("videoDesc")
    stringAdapter.toJson(writer, value_.videoDesc)
    writer.name("videoTitle")
    stringAdapter.toJson(writer, value_.videoTitle)
    writer.name("likeCount")
    longAdapter.toJson(writer, value_.likeCount)
    writer.name("commentCount")
    longAdapter.toJson(writer, value_.commentCount)
    writer.name("forwardCount")
    longAdapter.toJson(writer, value_.forwardCount)
    writer.name("favoriteCount")
    longAdapter.toJson(writer, value_.favoriteCount)
    writer.name("coverUrl")
    stringAdapter.toJson(writer, value_.coverUrl)
    writer.name("goodsUrl")
    stringAdapter.toJson(writer, value_.goodsUrl)
    writer.name("isFavorite")
    booleanAdapter.toJson(writer, value_.favorite)
    writer.name("isLike")
    booleanAdapter.toJson(writer, value_.like)
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.topicTags)
    writer.name("isFollow")
    booleanAdapter.toJson(writer, value_.follow)
    writer.name("srcInfo")
    srcInfoAdapter.toJson(writer, value_.srcInfo)
    // adInfo and advInfo keys are written on every call, whether their values are null or not.
    writer.name("adInfo")
    adInfoAdapter.toJson(writer, value_.adInfo)
    writer.name("advInfo")
    advInfoAdapter.toJson(writer, value_.advInfo)
    writer.endObject()
  }

  /**
   * The capacity of 35 exactly fits the result: "GeneratedJsonAdapter(" is 21 characters,
   * "FeedVideoInfo" is 13 and the closing parenthesis is 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FeedVideoInfo").append(')')
  }
}
