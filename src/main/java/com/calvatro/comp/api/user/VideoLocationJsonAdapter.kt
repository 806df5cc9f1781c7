/*
 * Converts VideoLocation objects to and from JSON objects with sixteen keys. Each value goes
 * through a Moshi adapter for its type, looked up once when the adapter is built. fromJson reads
 * the object key by key into nullable locals and only builds VideoLocation after the closing
 * brace, so every key is required and none may be null. toJson writes all sixteen keys back in a
 * fixed order and rejects a null VideoLocation.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoLocationJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLocation>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson depend
     * on those positions (address is 3, country is 4); reordering or inserting a name without
     * renumbering the branches sends values to the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude",
        "longitude", "category", "address", "country", "province", "pCode", "city",
        "cityCode", "district", "street", "adCode", "poiName", "aoiName", "lid", "coverUrl")

    /**
     * One Double adapter serves both latitude and longitude; likewise stringAdapter handles every
     * string key, not only address.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "category")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "address")

    /**
     * The parameterized type List<String> makes Moshi supply a list adapter that decodes a JSON
     * array of strings for coverUrl.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "coverUrl")

    /**
     * Key order in the input does not matter, and a repeated key overwrites the earlier value
     * because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): VideoLocation {
        var latitude: Double? = null
        var longitude: Double? = null
        var category: Int? = null
        var country: String? = null
        var address: String? = null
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

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null fails here at once, for example {"latitude":null},
                // instead of being treated as absent.
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude", "longitude", reader)
                2 -> category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "category", "category", reader)
                3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader)
                4 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "country", "country", reader)
                5 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "province", "province", reader)
                6 -> pCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pCode", "pCode", reader)
                7 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city", "city", reader)
                8 -> cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cityCode", "cityCode", reader)
                9 -> district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "district", "district", reader)
                10 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "street", "street", reader)
                11 -> adCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adCode", "adCode", reader)
                12 -> poiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "poiName", "poiName", reader)
                13 -> aoiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "aoiName", "aoiName", reader)
                14 -> lid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lid", "lid", reader)
                15 -> coverUrl = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coverUrl", "coverUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so a
                    // key such as {"extra":{"a":[1]}} is ignored and the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        // The required-key checks below run only after the whole object has been consumed.
        reader.endObject()
        // Named arguments are evaluated in the order written, so the first missing key in that
        // order is reported: for {"latitude":1.0} the call throws for longitude.
        return VideoLocation(
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty(
                        "longitude", "longitude", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                province = province ?: throw Util.missingProperty("province", "province", reader),
                pCode = pCode ?: throw Util.missingProperty("pCode", "pCode", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                cityCode = cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
                district = district ?: throw Util.missingProperty("district", "district", reader),
                street = street ?: throw Util.missingProperty("street", "street", reader),
                adCode = adCode ?: throw Util.missingProperty("adCode", "adCode", reader),
                poiName = poiName ?: throw Util.missingProperty("poiName", "poiName", reader),
                aoiName = aoiName ?: throw Util.missingProperty("aoiName", "aoiName", reader),
                lid = lid ?: throw Util.missingProperty("lid", "lid", reader),
                coverUrl = coverUrl ?: throw Util.missingProperty("coverUrl", "coverUrl", reader)
        )
    }

    /**
     * The parameter type allows null, but a null value throws NullPointerException; wrapping with
     * nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: VideoLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in this order, whatever order the keys had when read.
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
        stringListAdapter.toJson(writer, value_.coverUrl)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(VideoLocation): a 21-character
     * prefix, 13 for the type name, and the closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(")
        sb.append("VideoLocation")
        sb.append(')')
        return sb.toString()
    }
}
