/*
 * Maps LocationInfo to and from a JSON object. The page value goes to a PageInfo adapter, and the
 * locations value goes to a List<LocationParams> adapter, both taken from the same Moshi instance.
 * fromJson requires both keys with non-null values and ignores any others. toJson writes page,
 * then locations.
 */
package com.calvatro.bizs.feed.data

import com.calvatro.bizs.feed.api.LocationParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page", "locations")
  private val pageAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java, emptySet(),
      "page")
  /**
   * Types.newParameterizedType keeps the element type, which a plain List class token would lose
   * to erasure, so Moshi can choose the LocationParams adapter for each entry.
   */
  private val locationsAdapter: JsonAdapter<List<LocationParams>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationParams::class.java),
      emptySet(), "locations")
  /**
   * An empty locations array is accepted and yields an empty list. Only a missing key or a null
   * value throws.
   */
  override fun fromJson(reader: JsonReader): LocationInfo {
    var page: PageInfo? = null
    var locations: List<LocationParams>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        1 -> locations = locationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations",
            "locations", reader)
        -1 -> {
          // Skips unknown keys so extra fields don't make decoding fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocationInfo(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        locations = locations ?: throw Util.missingProperty("locations", "locations", reader)
    )
  }

  /**
   * Throws on null; wrap with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: LocationInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    pageAdapter.toJson(writer, value.page)
    writer.name("locations")
    locationsAdapter.toJson(writer, value.locations)
    writer.endObject()
  }

  /**
   * 34 is 21 prefix characters, plus 12 for LocationInfo, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LocationInfo").append(')') }
}
