/*
 * Converts LocationInfo to and from a JSON object with Moshi, using one key per property under the
 * same name. Adapters for Double, Int, String and List<String> are looked up once at construction
 * and shared by every field of that type. fromJson collects each key's value into a nullable local
 * and builds the object only after the whole object is read, so keys may come in any order. toJson
 * writes all seventeen keys in the constructor's order. Null values and absent keys both end in an
 * exception rather than a default.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// 泛型要正确

internal class LocationInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationInfo>() {

    /**
     * Key names in the order that selectName reports as indexes 0 to 16. The when branches in
     * fromJson depend on this order, so inserting a key here means renumbering every branch after
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude", "longitude", "category",
        "address", "country", "province",
        "pCode", "city", "cityCode",
        "district", "street", "adCode",
        "poiName", "aoiName", "lid",
        "coverUrl", "locationLevel"
    )

    /**
     * The last argument only labels the lookup, and this one instance also reads and writes
     * longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(), "latitude"
    )

    /**
     * Shared by category and locationLevel.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "category")

    /**
     * Shared by all twelve String properties, from address through lid.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Built with a parameterized type so Moshi resolves an adapter for a list of strings rather
     * than for a raw List.
     */
    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "coverUrl"
    )

    override fun fromJson(reader: JsonReader): LocationInfo {
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop.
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

        // Throws unless the next token opens an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 without consuming the name
            // when the key is unknown. If a key appears twice, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // A null returned by the adapter fails here at once through unexpectedNull, which
                // names the field and the reader's path.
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
                // The element type is checked by stringListAdapter, and an empty array is accepted
                // and kept as an empty list.
                15 -> coverUrl = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "coverUrl", "coverUrl", reader)
                16 -> locationLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "locationLevel", "locationLevel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: selectName left the name unconsumed, and its value
                    // must be passed over so that the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }

        // Runs after the loop so the reader ends up past this object's closing brace before
        // construction, even when construction then throws.
        reader.endObject()

        // Absent keys are checked in constructor order, and only the first one is reported. For
        // example, {"latitude":1.0} fails with longitude missing even though sixteen keys are
        // absent.
        return LocationInfo(
            latitude = latitude ?: throw Util.missingProperty(
                "latitude", "latitude", reader),

            longitude = longitude ?: throw Util.missingProperty(
                "longitude", "longitude", reader),

            category = category ?: throw Util.missingProperty(
                "category", "category", reader),

            address = address ?: throw Util.missingProperty(
                "address", "address", reader),

            country = country ?: throw Util.missingProperty(
                "country", "country", reader),

            province = province ?: throw Util.missingProperty(
                "province", "province", reader),

            pCode = pCode ?: throw Util.missingProperty(
                "pCode", "pCode", reader),

            city = city ?: throw Util.missingProperty(
                "city", "city", reader),

            cityCode = cityCode ?: throw Util.missingProperty(
                "cityCode", "cityCode", reader),

            district = district ?: throw Util.missingProperty(
                "district", "district", reader),

            street = street ?: throw Util.missingProperty(
                "street", "street", reader),

            adCode = adCode ?: throw Util.missingProperty(
                "adCode", "adCode", reader),

            poiName = poiName ?: throw Util.missingProperty(
                "poiName", "poiName", reader),

            aoiName = aoiName ?: throw Util.missingProperty(
                "aoiName", "aoiName", reader),

            lid = lid ?: throw Util.missingProperty(
                "lid", "lid", reader),

            coverUrl = coverUrl ?: throw Util.missingProperty(
                "coverUrl", "coverUrl", reader),

            locationLevel = locationLevel ?: throw Util.missingProperty(
                "locationLevel", "locationLevel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationInfo?) {
        // A null value is rejected rather than written as JSON null, and the message points
        // callers to nullSafe() for that case.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value.latitude)

        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value.longitude)

        writer.name("category")
        this.intAdapter.toJson(writer, value.category)

        writer.name("address")
        this.stringAdapter.toJson(writer, value.address)

        writer.name("country")
        this.stringAdapter.toJson(writer, value.country)

        writer.name("province")
        this.stringAdapter.toJson(writer, value.province)

        writer.name("pCode")
        this.stringAdapter.toJson(writer, value.pCode)

        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)

        writer.name("cityCode")
        this.stringAdapter.toJson(writer, value.cityCode)

        writer.name("district")
        this.stringAdapter.toJson(writer, value.district)

        writer.name("street")
        this.stringAdapter.toJson(writer, value.street)

        writer.name("adCode")
        this.stringAdapter.toJson(writer, value.adCode)

        writer.name("poiName")
        this.stringAdapter.toJson(writer, value.poiName)

        writer.name("aoiName")
        this.stringAdapter.toJson(writer, value.aoiName)

        writer.name("lid")
        this.stringAdapter.toJson(writer, value.lid)

        // The list is written as a JSON array, keeping its own element order.
        writer.name("coverUrl")
        this.stringListAdapter.toJson(writer, value.coverUrl)

        writer.name("locationLevel")
        this.intAdapter.toJson(writer, value.locationLevel)

        writer.endObject()
    }

    override fun toString(): String {
        // The initial capacity of 34 is the exact length of the result: 21 characters for the
        // prefix, 12 for LocationInfo and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("LocationInfo").append(')')
        }
    }
}
