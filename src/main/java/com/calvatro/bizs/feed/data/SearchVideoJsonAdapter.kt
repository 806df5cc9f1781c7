/*
 * Converts SearchVideo to and from a JSON object with five required string keys: vid, videoUrl,
 * videoDesc, videoTitle and coverUrl. Reading matches each name against the option list and keeps
 * values in nullable locals. The SearchVideo is constructed only after the closing brace, so a
 * missing key or a null value fails the whole read. Writing emits the same five keys in the same
 * order through one shared String adapter.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchVideoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchVideo>() {
  /**
   * Each name's position is its branch number in fromJson, so "coverUrl" at index 4 is handled by
   * branch 4. Reorder both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vid", "videoUrl", "videoDesc",
      "videoTitle", "coverUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vid")

  /**
   * A repeated key keeps its last value. A key present as JSON null fails at once rather than
   * being reported as missing.
   */
  override fun fromJson(reader: JsonReader): SearchVideo {
    var vid: String? = null
    var videoUrl: String? = null
    var videoDesc: String? = null
    var videoTitle: String? = null
    var coverUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name was not consumed, so it is skipped before its value. Unknown
      // keys are otherwise ignored.
      when (reader.selectName(options)) {
        0 -> vid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid", reader)
        1 -> videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl", "videoUrl", reader)
        2 -> videoDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoDesc", "videoDesc", reader)
        3 -> videoTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoTitle", "videoTitle", reader)
        4 -> coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl", "coverUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Only after the object is closed are absent keys detected; each unassigned local then fails
    // construction with its field name.
    reader.endObject()
    return SearchVideo(
        vid = vid ?: throw Util.missingProperty("vid", "vid", reader),
        videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader),
        videoDesc = videoDesc ?: throw Util.missingProperty("videoDesc", "videoDesc", reader),
        videoTitle = videoTitle ?: throw Util.missingProperty("videoTitle", "videoTitle", reader),
        coverUrl = coverUrl ?: throw Util.missingProperty("coverUrl", "coverUrl", reader)
    )
  }

  /**
   * A null value throws at once; nullable output requires wrapping this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SearchVideo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written, so this method's output satisfies fromJson's required
    // keys.
    writer.beginObject()
    writer.name("vid")
    stringAdapter.toJson(writer, value_.vid)
    writer.name("videoUrl")
    stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("videoDesc")
    stringAdapter.toJson(writer, value_.videoDesc)
    writer.name("videoTitle")
    stringAdapter.toJson(writer, value_.videoTitle)
    writer.name("coverUrl")
    stringAdapter.toJson(writer, value_.coverUrl)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of "GeneratedJsonAdapter(SearchVideo)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("SearchVideo").append(')')
  }
}
