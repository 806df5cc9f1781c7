/*
 * Converts LikeParams to and from a JSON object with a string "vid" and an integer "like".
 * fromJson accepts the keys in any order and skips unknown ones. It keeps each value in a nullable
 * local and builds the object only after endObject, so a JSON null or an absent key throws instead
 * of producing a partial object. toJson writes vid then like and rejects a null value.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LikeParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LikeParams>() {

  /**
   * selectName returns each key's index in this list (0 for "vid", 1 for "like"), so the when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vid", "like")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "vid"
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType!!, emptySet(),
    "like"
  )

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("LikeParams").append(')')
  }

  override fun fromJson(reader: JsonReader): LikeParams {
    var vid2: String? = null
    var like4: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vid2 = stringAdapter
            .fromJson(reader) ?: throw Util.unexpectedNull(
            "vid", "vid", reader
        )
        1 -> like4 = intAdapter
            .fromJson(reader) ?: throw Util.unexpectedNull(
            "like", "like", reader
        )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null; for example, {"vid":"a"} fails here on
    // like.
    return LikeParams(
        vid = vid2 ?: throw Util.missingProperty("vid", "vid", reader),
        like = like4 ?: throw Util.missingProperty("like", "like", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LikeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vid")
    stringAdapter.toJson(writer, value_.vid)
    writer.name("like")
    intAdapter.toJson(writer, value_.like)
    writer.endObject()
  }
}
