/*
 * Converts VideoLocation to and from a JSON object with Moshi, reading and writing sixteen named
 * keys. fromJson matches each incoming key against the options table by position, decodes its
 * value with one of four delegate adapters held in fields, and keeps it in a local variable until
 * the object closes; only then is the VideoLocation built. Every key is required and none may be
 * JSON null, so a document either yields a complete object or throws. toJson writes the same keys
 * in the table's order, and toString names the adapter for debugging.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoLocationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VideoLocation>() {
    /**
     * The order of these names matters: selectName returns 0 for latitude through 15 for coverUrl,
     * and fromJson's when branches depend on those positions, so inserting or reordering a name
     * shifts every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude",
            "longitude",
            "category",
            "address",
            "country",
            "province",
            "pCode",
            "city",
            "cityCode",
            "district",
            "street",
            "adCode",
            "poiName",
            "aoiName",
            "lid",
            "coverUrl")

    /**
     * One Double adapter decodes both latitude and longitude; the name passed is only the property
     * label Moshi uses in its diagnostics, as with the other delegates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "category")

    /**
     * Shared by all twelve string fields, address through lid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * Built from a parameterized List<String> type so that Moshi supplies a collection adapter; it
     * is used only for coverUrl.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "coverUrl")

    override fun fromJson(reader: JsonReader): VideoLocation {
        reader.beginObject()
        // Each field starts as null, so after the loop a null means the key never appeared; a key
        // seen twice keeps its last value.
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options without consuming it, so
                    // the name and then its whole value, nested content included, are skipped to
                    // keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once with unexpectedNull, which is
                    // separate from the missing-key check after the loop; every branch below
                    // follows the same rule.
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "latitude", "latitude", reader)
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "longitude", "longitude", reader)
                }
                2 -> {
                    // category goes through the Int adapter, so a fractional number such as 1.5
                    // fails instead of being truncated.
                    category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "category", "category", reader)
                }
                3 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "address", "address", reader)
                }
                4 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "country", "country", reader)
                }
                5 -> {
                    province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "province", "province", reader)
                }
                6 -> {
                    pCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pCode", "pCode", reader)
                }
                7 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "city", "city", reader)
                }
                8 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cityCode", "cityCode", reader)
                }
                9 -> {
                    district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "district", "district", reader)
                }
                10 -> {
                    street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "street", "street", reader)
                }
                11 -> {
                    adCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "adCode", "adCode", reader)
                }
                12 -> {
                    poiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "poiName", "poiName", reader)
                }
                13 -> {
                    aoiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "aoiName", "aoiName", reader)
                }
                14 -> {
                    lid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lid", "lid", reader)
                }
                15 -> {
                    // The whole array is decoded in one call, and only a null array itself is
                    // checked here.
                    coverUrl = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "coverUrl", "coverUrl", reader)
                }
            }
        }
        // Consumes the closing brace before construction, so the reader sits past this object when
        // fromJson returns.
        reader.endObject()
        // Any key absent from the input makes missingProperty throw; the arguments are evaluated
        // left to right, so if both latitude and city are absent, the error names latitude.
        return VideoLocation(latitude ?: throw Util.missingProperty("latitude", "latitude",
                reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                country ?: throw Util.missingProperty("country", "country", reader),
                province ?: throw Util.missingProperty("province", "province", reader),
                pCode ?: throw Util.missingProperty("pCode", "pCode", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
                district ?: throw Util.missingProperty("district", "district", reader),
                street ?: throw Util.missingProperty("street", "street", reader),
                adCode ?: throw Util.missingProperty("adCode", "adCode", reader),
                poiName ?: throw Util.missingProperty("poiName", "poiName", reader),
                aoiName ?: throw Util.missingProperty("aoiName", "aoiName", reader),
                lid ?: throw Util.missingProperty("lid", "lid", reader),
                coverUrl ?: throw Util.missingProperty("coverUrl", "coverUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: VideoLocation?) {
        // A null value is refused rather than written as JSON null; callers that need nullable
        // output must wrap this adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all sixteen keys in the same order as options, each through the delegate that
        // reads it, so output and input share one set of names and types.
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("category")
        intAdapter.toJson(writer, value.category)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("pCode")
        stringAdapter.toJson(writer, value.pCode)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value.cityCode)
        writer.name("district")
        stringAdapter.toJson(writer, value.district)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("adCode")
        stringAdapter.toJson(writer, value.adCode)
        writer.name("poiName")
        stringAdapter.toJson(writer, value.poiName)
        writer.name("aoiName")
        stringAdapter.toJson(writer, value.aoiName)
        writer.name("lid")
        stringAdapter.toJson(writer, value.lid)
        writer.name("coverUrl")
        stringListAdapter.toJson(writer, value.coverUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for
        // VideoLocation and 1 for the closing parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("VideoLocation").append(')')
        }
    }

}
