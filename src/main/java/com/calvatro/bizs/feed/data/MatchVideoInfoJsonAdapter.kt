/*
 * Converts between JSON objects and MatchVideoInfo in both directions, using Moshi sub-adapters
 * for each field type. fromJson walks the object's keys once, matches each against a fixed name
 * table, and stores values in local nullable slots. Once the object is closed it builds the
 * result, rejecting any missing required field. toJson writes the fields back in a fixed order
 * under the same JSON names, so what it writes reads back into an equal object. The adapter keeps
 * no state between calls beyond the sub-adapters made in the constructor.
 */
package com.calvatro.bizs.feed.data

import com.calvatro.comp.api.model.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchVideoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MatchVideoInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson (0 for "vid" through 15 for "srcInfo") must stay in this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vid", "videoUrl", "author",
      "videoDesc", "videoTitle", "likeCount", "commentCount", "forwardCount", "favoriteCount",
      "coverUrl", "isFavorite", "isLike", "locations", "isFollow", "tags", "srcInfo")

  /**
   * One string adapter is shared by all five string fields (vid, videoUrl, videoDesc, videoTitle,
   * coverUrl), because they need the same conversion.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vid")

  private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(),
      "author")

  /**
   * It is built from the primitive Long class, so a JSON null comes back as null, and fromJson
   * turns that into an unexpectedNull error for every count field.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "likeCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFavorite")

  private val locationsAdapter: JsonAdapter<List<VideoLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoLocation::class.java),
      emptySet(), "location")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null for "isFollow" is a valid value
   * here, unlike "isFavorite" and "isLike", which use booleanAdapter.
   */
  private val isFollowAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFollow")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "topicTags")

  private val srcInfoAdapter: JsonAdapter<Map<String, VideoSrcInfo>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      VideoSrcInfo::class.java), emptySet(), "srcInfo")

  /**
   * Keys can come in any order. If a key appears twice, the later value overwrites the earlier
   * one, because each branch just reassigns its local slot.
   */
  override fun fromJson(reader: JsonReader): MatchVideoInfo {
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
    var isFavorite: Boolean? = null
    var isLike: Boolean? = null
    var locations: List<VideoLocation>? = null
    var isFollow: Boolean? = null
    var tags: List<String>? = null
    var srcInfo: Map<String, VideoSrcInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails at once with unexpectedNull. A key that is
        // absent fails later with missingProperty, when the object is built.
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
        7 -> forwardCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forwardCount",
            "forwardCount", reader)
        8 -> favoriteCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favoriteCount",
            "favoriteCount", reader)
        9 -> coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl",
            "coverUrl", reader)
        10 -> isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite",
            "isFavorite", reader)
        11 -> isLike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLike",
            "isLike", reader)
        // The JSON key "locations" fills the property "location", and likewise "tags" fills
        // "topicTags". toJson writes the same JSON names back.
        12 -> locations = locationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "locations", reader)
        // These three fields are optional: a null or absent value leaves the slot null, and it is
        // passed through to the constructor without a check.
        13 -> isFollow = isFollowAdapter.fromJson(reader)
        14 -> tags = tagsAdapter.fromJson(reader)
        15 -> srcInfo = srcInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after endObject, so the whole object is read before a
    // missing property is reported.
    reader.endObject()
    return MatchVideoInfo(
        vid = vid ?: throw Util.missingProperty("vid", "vid", reader),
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
        isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "isFavorite", reader),
        isLike = isLike ?: throw Util.missingProperty("isLike", "isLike", reader),
        location = locations ?: throw Util.missingProperty("location", "locations", reader),
        isFollow = isFollow,
        topicTags = tags,
        srcInfo = srcInfo
    )
  }

  /**
   * A null top-level value is refused here rather than written as JSON null. Optional fields that
   * are null are still given to their adapters, and Moshi's JsonWriter leaves such name/value
   * pairs out unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: MatchVideoInfo?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("vid")
    stringAdapter.toJson(writer, value_.vid)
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
    writer.name("isFavorite")
    booleanAdapter.toJson(writer, value_.isFavorite)
    writer.name("isLike")
    booleanAdapter.toJson(writer, value_.isLike)
    // The name written here must match the options entry that fromJson reads, or a round trip
    // would lose the location list.
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.location)
    writer.name("isFollow")
    isFollowAdapter.toJson(writer, value_.isFollow)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.topicTags)
    writer.name("srcInfo")
    srcInfoAdapter.toJson(writer, value_.srcInfo)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "MatchVideoInfo" is 14, and ")" is 1.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("MatchVideoInfo").append(')')
  }
}
