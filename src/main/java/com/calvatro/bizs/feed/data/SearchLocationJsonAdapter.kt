/*
 * Converts SearchLocation values to and from JSON objects through Moshi, taking one delegate
 * adapter per field type from the Moshi instance at construction. fromJson accepts keys in any
 * order. It matches each key against a fixed options table by index and keeps each value in a
 * nullable local. It builds the object only after the closing brace, so a JSON null or a missing
 * key fails with a JsonDataException that names the field. toJson writes all seventeen keys in
 * declaration order and rejects a null root value.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class SearchLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchLocation>() {
  /**
   * The position of each name here is the number matched in the when branches of fromJson, from 0
   * for "latitude" to 16 for "locationLevel". Inserting or removing a name shifts every later
   * index, so the table and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "category", "address", "country", "province", "pCode", "city", "cityCode", "district",
      "street", "adCode", "poiName", "aoiName", "lid", "coverUrl", "locationLevel")

  /**
   * latitude and longitude both decode and encode through this one Double adapter.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  /**
   * Shared by category and locationLevel.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "category")

  /**
   * Shared by all twelve String fields, from address through lid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * A parameterized type is needed here because a plain List class literal would lose the String
   * element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "coverUrl")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchLocation").append(')') }

  override fun fromJson(reader: JsonReader): SearchLocation {
    // Every local starts as null, so after the loop a null means the key never appeared in the
    // input.
    var latitude: Double? = null
    var longitude: Double? = null
    var category: Int? = null
    var address: String? = null
    var country: String? = null
    var province: String? = null
    var pCode: String? = null
    var city: String? = null
    var cityCode: String? = null
    var district: String? = null
    var street: String? = null
    var adCode: String? = null
    var poiName: String? = null
    var aoiName: String? = null
    var lid: String? = null
    var coverUrl: List<String>? = null
    var locationLevel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 for a name that is not in the
      // table. For example, {"extra":1} takes the -1 branch and its value is discarded.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once instead of counting as absent. A
        // key that repeats just overwrites the earlier value.
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("latitude", "latitude",
            reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("longitude",
            "longitude", reader)
        2 -> category = intAdapter.fromJson(reader) ?: throw unexpectedNull("category", "category",
            reader)
        3 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
            reader)
        4 -> country = stringAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country",
            reader)
        5 -> province = stringAdapter.fromJson(reader) ?: throw unexpectedNull("province",
            "province", reader)
        6 -> pCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pCode", "pCode",
            reader)
        7 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
        8 -> cityCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cityCode",
            "cityCode", reader)
        9 -> district = stringAdapter.fromJson(reader) ?: throw unexpectedNull("district",
            "district", reader)
        10 -> street = stringAdapter.fromJson(reader) ?: throw unexpectedNull("street", "street",
            reader)
        11 -> adCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("adCode", "adCode",
            reader)
        12 -> poiName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("poiName", "poiName",
            reader)
        13 -> aoiName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("aoiName", "aoiName",
            reader)
        14 -> lid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lid", "lid", reader)
        15 -> coverUrl = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("coverUrl",
            "coverUrl", reader)
        16 -> locationLevel = intAdapter.fromJson(reader) ?: throw unexpectedNull("locationLevel",
            "locationLevel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so the next hasNext and selectName
          // start at the following key.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any required-field check, so a malformed object fails
    // here first.
    reader.endObject()
    // Each required field is checked in declaration order, and the first absent one is the one
    // reported. For example, {"latitude":1.0} reports "longitude".
    return SearchLocation(
        latitude = latitude ?: throw missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw missingProperty("longitude", "longitude", reader),
        category = category ?: throw missingProperty("category", "category", reader),
        address = address ?: throw missingProperty("address", "address", reader),
        country = country ?: throw missingProperty("country", "country", reader),
        province = province ?: throw missingProperty("province", "province", reader),
        pCode = pCode ?: throw missingProperty("pCode", "pCode", reader),
        city = city ?: throw missingProperty("city", "city", reader),
        cityCode = cityCode ?: throw missingProperty("cityCode", "cityCode", reader),
        district = district ?: throw missingProperty("district", "district", reader),
        street = street ?: throw missingProperty("street", "street", reader),
        adCode = adCode ?: throw missingProperty("adCode", "adCode", reader),
        poiName = poiName ?: throw missingProperty("poiName", "poiName", reader),
        aoiName = aoiName ?: throw missingProperty("aoiName", "aoiName", reader),
        lid = lid ?: throw missingProperty("lid", "lid", reader),
        coverUrl = coverUrl ?: throw missingProperty("coverUrl", "coverUrl", reader),
        locationLevel = locationLevel ?: throw missingProperty("locationLevel", "locationLevel",
            reader)
    )
  }

  /**
   * A null root throws NullPointerException. Callers that need to write nullable values must use
   * the nullSafe wrapper, as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: SearchLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The written key names match the options table exactly, so output from toJson reads back
    // through fromJson with every field present.
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("province")
    stringAdapter.toJson(writer, value_.province)
    writer.name("pCode")
    stringAdapter.toJson(writer, value_.pCode)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("cityCode")
    stringAdapter.toJson(writer, value_.cityCode)
    writer.name("district")
    stringAdapter.toJson(writer, value_.district)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("adCode")
    stringAdapter.toJson(writer, value_.adCode)
    writer.name("poiName")
    stringAdapter.toJson(writer, value_.poiName)
    writer.name("aoiName")
    stringAdapter.toJson(writer, value_.aoiName)
    writer.name("lid")
    stringAdapter.toJson(writer, value_.lid)
    writer.name("coverUrl")
    // Each URL string is written through the list adapter as one JSON array.
    listOfStringAdapter.toJson(writer, value_.coverUrl)
    writer.name("locationLevel")
    intAdapter.toJson(writer, value_.locationLevel)
    writer.endObject()
  }
}
