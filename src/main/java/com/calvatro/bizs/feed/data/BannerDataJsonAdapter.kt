/*
 * Reads and writes BannerData as a flat JSON object of eight string fields. It uses one String
 * adapter for the two nullable ids and another for the six required texts. fromJson collects each
 * known key into a nullable local, skips unknown keys, and constructs BannerData only once
 * endObject has run. Each required field is therefore checked for an explicit null while reading
 * and for absence at the end. A repeated key overwrites the earlier value, and toJson emits all
 * eight names in declaration order.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerDataJsonAdapter(moshi: Moshi): JsonAdapter<BannerData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adId", "aId", "imagePath",
      "content", "url", "displayType", "tag", "extraInfo")

  /**
   * Shared by adId and aId; their decoded values are stored without a null check because both
   * properties are nullable.
   */
  private val adIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adId")

  /**
   * Shared by all six required strings, and each read through it is followed by a null check that
   * names the specific field.
   */
  private val imagePathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imagePath")

  override fun fromJson(reader: JsonReader): BannerData {
    var adId: String? = null
    var aId: String? = null
    var imagePath: String? = null
    var content: String? = null
    var url: String? = null
    var displayType: String? = null
    var tag: String? = null
    var extraInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices follow the order of the names in options, so a key of url matches 4;
      // reordering one list without the other would send values to the wrong fields.
      when (reader.selectName(options)) {
        0 -> adId = adIdAdapter.fromJson(reader)
        1 -> aId = adIdAdapter.fromJson(reader)
        2 -> imagePath = imagePathAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imagePath", "imagePath", reader)
        3 -> content = imagePathAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        4 -> url = imagePathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        5 -> displayType = imagePathAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayType", "displayType", reader)
        6 -> tag = imagePathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
            reader)
        7 -> extraInfo = imagePathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraInfo",
            "extraInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only here, after the whole object is consumed, so a body lacking
    // tag fails with a missing-property error for tag.
    reader.endObject()
    return BannerData(
        adId = adId,
        aId = aId,
        imagePath = imagePath ?: throw Util.missingProperty("imagePath", "imagePath", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        displayType = displayType ?: throw Util.missingProperty("displayType", "displayType",
            reader),
        tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
        extraInfo = extraInfo ?: throw Util.missingProperty("extraInfo", "extraInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerData?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("adId")
    adIdAdapter.toJson(writer, value_.adId)
    writer.name("aId")
    adIdAdapter.toJson(writer, value_.aId)
    writer.name("imagePath")
    imagePathAdapter.toJson(writer, value_.imagePath)
    writer.name("content")
    imagePathAdapter.toJson(writer, value_.content)
    writer.name("url")
    imagePathAdapter.toJson(writer, value_.url)
    writer.name("displayType")
    imagePathAdapter.toJson(writer, value_.displayType)
    writer.name("tag")
    imagePathAdapter.toJson(writer, value_.tag)
    writer.name("extraInfo")
    imagePathAdapter.toJson(writer, value_.extraInfo)
    writer.endObject()
  }

  /**
   * Capacity 32 is 21 characters for the prefix, 10 for BannerData and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BannerData").append(')') }
}
