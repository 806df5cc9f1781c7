/*
 * Converts between Location objects and JSON objects with Moshi. Three delegate adapters are
 * looked up once at construction and shared: one Float adapter serves both coordinates, one Int
 * adapter serves category, and one String adapter serves the twelve text keys. fromJson matches
 * each key against a fixed name list, stores the value in a nullable local and skips unknown keys.
 * It only builds a Location after the object closes and every key has been seen. toJson writes all
 * fifteen keys back in the same fixed order.
 */
package com.calvatro.comp.api.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  /**
   * The position of each name is the index that selectName returns, so 0 is "latitude" and 14 is
   * "locationLevel". Reordering or inserting a name means renumbering every branch in fromJson.
   * Keys are matched literally, so the input must spell "provice" exactly as written here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "category", "address", "country", "provice", "city", "district", "street", "cityCode", "adCode",
      "poiName", "aoiName", "locationCovers", "locationLevel")

  /**
   * One Float adapter handles both latitude and longitude.
   */
  private val latitudeAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "latitude")

  private val categoryAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "category")

  /**
   * This String adapter is reused for all twelve text keys, from "address" through
   * "locationLevel".
   */
  private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * The capacity 30 is the exact result length: "GeneratedJsonAdapter(" is 21 characters,
   * "Location" is 8 and ")" is 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')')
  }

  /**
   * Keys may arrive in any order. If a key repeats, the later value overwrites the earlier one,
   * because each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): Location {
    var latitude: Float? = null
    var longitude: Float? = null
    var category: Int? = null
    var address: String? = null
    var country: String? = null
    var provice: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var cityCode: String? = null
    var adCode: String? = null
    var poiName: String? = null
    var aoiName: String? = null
    var locationCovers: String? = null
    var locationLevel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here at once, e.g. {"latitude": null}.
        // This is separate from the check for absent keys after the loop.
        0 -> latitude = latitudeAdapter.fromJson(reader) ?: throw unexpectedNull("latitude",
            "latitude", reader)
        // Longitude is read through the same Float adapter as latitude.
        1 -> longitude = latitudeAdapter.fromJson(reader) ?: throw unexpectedNull("longitude",
            "longitude", reader)
        2 -> category = categoryAdapter.fromJson(reader) ?: throw unexpectedNull("category",
            "category", reader)
        3 -> address = addressAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
            reader)
        4 -> country = addressAdapter.fromJson(reader) ?: throw unexpectedNull("country", "country",
            reader)
        5 -> provice = addressAdapter.fromJson(reader) ?: throw unexpectedNull("provice", "provice",
            reader)
        6 -> city = addressAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
        7 -> district = addressAdapter.fromJson(reader) ?: throw unexpectedNull("district",
            "district", reader)
        8 -> street = addressAdapter.fromJson(reader) ?: throw unexpectedNull("street", "street",
            reader)
        9 -> cityCode = addressAdapter.fromJson(reader) ?: throw unexpectedNull("cityCode",
            "cityCode", reader)
        10 -> adCode = addressAdapter.fromJson(reader) ?: throw unexpectedNull("adCode", "adCode",
            reader)
        11 -> poiName = addressAdapter.fromJson(reader) ?: throw unexpectedNull("poiName",
            "poiName", reader)
        12 -> aoiName = addressAdapter.fromJson(reader) ?: throw unexpectedNull("aoiName", "aoiName",
            reader)
        13 -> locationCovers = addressAdapter.fromJson(reader) ?: throw unexpectedNull(
            "locationCovers", "locationCovers", reader)
        14 -> locationLevel = addressAdapter.fromJson(reader) ?: throw unexpectedNull(
            "locationLevel", "locationLevel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-key checks. Those checks run in the
    // written order of the arguments below, so if several keys are missing, the first one listed
    // (e.g. latitude before longitude) is the one reported.
    reader.endObject()
    // All fifteen keys are required and no defaults are applied. An object lacking only
    // "locationLevel" still throws missingProperty.
    return Location(
        latitude = latitude ?: throw missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw missingProperty("longitude", "longitude", reader),
        category = category ?: throw missingProperty("category", "category", reader),
        address = address ?: throw missingProperty("address", "address", reader),
        country = country ?: throw missingProperty("country", "country", reader),
        provice = provice ?: throw missingProperty("provice", "provice", reader),
        city = city ?: throw missingProperty("city", "city", reader),
        district = district ?: throw missingProperty("district", "district", reader),
        street = street ?: throw missingProperty("street", "street", reader),
        cityCode = cityCode ?: throw missingProperty("cityCode", "cityCode", reader),
        adCode = adCode ?: throw missingProperty("adCode", "adCode", reader),
        poiName = poiName ?: throw missingProperty("poiName", "poiName", reader),
        aoiName = aoiName ?: throw missingProperty("aoiName", "aoiName", reader),
        locationCovers = locationCovers ?: throw missingProperty("locationCovers",
            "locationCovers", reader),
        locationLevel = locationLevel ?: throw missingProperty("locationLevel", "locationLevel",
            reader)
    )
  }

  /**
   * A null Location throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Location?) {
    val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    // All fifteen keys are written unconditionally, under the same names that fromJson expects, so
    // its output can be read back by fromJson.
    writer.beginObject()
    writer.name("latitude")
    latitudeAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    // Longitude shares the Float adapter used for latitude.
    latitudeAdapter.toJson(writer, value_.longitude)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("country")
    addressAdapter.toJson(writer, value_.country)
    writer.name("provice")
    addressAdapter.toJson(writer, value_.provice)
    writer.name("city")
    addressAdapter.toJson(writer, value_.city)
    writer.name("district")
    addressAdapter.toJson(writer, value_.district)
    writer.name("street")
    addressAdapter.toJson(writer, value_.street)
    writer.name("cityCode")
    addressAdapter.toJson(writer, value_.cityCode)
    writer.name("adCode")
    addressAdapter.toJson(writer, value_.adCode)
    writer.name("poiName")
    addressAdapter.toJson(writer, value_.poiName)
    writer.name("aoiName")
    addressAdapter.toJson(writer, value_.aoiName)
    writer.name("locationCovers")
    addressAdapter.toJson(writer, value_.locationCovers)
    writer.name("locationLevel")
    addressAdapter.toJson(writer, value_.locationLevel)
    writer.endObject()
  }
}
