/*
 * Converts LocationParams to and from a JSON object with Moshi, using one shared delegate adapter
 * per value type: double, int and string. fromJson matches each key to an index in the options
 * table, stores the value in a local and clears that index's bit in a mask. The mask then picks
 * the constructor. When every field arrived, the primary constructor is called directly. Otherwise
 * a defaults constructor, found by reflection and cached, fills in the missing fields. toJson
 * writes all fourteen fields in a fixed order. The cached constructor is the only state kept
 * between calls.
 */
package com.calvatro.bizs.feed.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [LocationParams] 的生成 JSON 适配器
 */
@Suppress("unused")
class LocationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationParams>() {

    /**
     * The order of these keys fixes the indices that selectName returns, so it must stay in step
     * with the when branches in fromJson and with the bit each branch clears. "provice" is matched
     * exactly as spelled.
     */
    private val options = JsonReader.Options.of(
        "latitude", "longitude", "category", "address", "country",
        "provice", "city", "district", "street", "cityCode", "adCode", "poiName", "aoiName", "lid"
    )

    /**
     * Each delegate is resolved once, when the adapter is built, and is then shared by every field
     * of its type.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "category")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "address")

    /**
     * Lazily cached defaults constructor. It is volatile so that a reference stored by one thread
     * is seen by others; if two threads race, both look it up and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<LocationParams>? = null

    override fun fromJson(reader: JsonReader): LocationParams {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var category: Int = 0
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
        var lid: String? = null
        // 每读到一个字段就清除对应的位，未读到的字段交给带默认值的构造器处理
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value, so extra fields in
            // the JSON are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any field throws through unexpectedNull rather than being
                    // stored, so a null never reaches the locals from the input.
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    // Bit n stands for the option at index n. 0xfffffffe clears bit 0, the next
                    // branch's 0xfffffffd clears bit 1, and so on up to bit 13 for lid. A repeated
                    // key overwrites the local and clears a bit that is already clear.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    provice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provice", "provice", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    district = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("district", "district", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street", "street", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode", "cityCode", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    adCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adCode", "adCode", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    poiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poiName", "poiName", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    aoiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aoiName", "aoiName", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    lid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lid", "lid", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The mask starts at -1, which is all ones. Clearing bits 0 through 13 leaves 0xffffc000,
        // so this test is true only when every key was read. In that case each string local holds
        // a non-null value, so the casts below cannot fail.
        if (mask0 == 0xffffc000.toInt()) {
            return LocationParams(
                latitude, longitude, category, address as String, country as String, provice as String,
                city as String, district as String, street as String, cityCode as String, adCode as String,
                poiName as String, aoiName as String, lid as String
            )
        }
        // This path runs when some field was absent. The synthetic constructor takes the fourteen
        // values, then the mask as an int in which a set bit makes that parameter take its
        // declared default, then the marker slot, passed as null. Example: JSON missing only
        // latitude leaves the mask at 0xffffc001.
        val localConstructor: Constructor<LocationParams> = this.constructorRef
            ?: LocationParams::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Unread locals still hold 0.0, 0 or null here. The constructor ignores those values for
        // every parameter whose bit is still set.
        return localConstructor.newInstance(
            latitude, longitude, category, address, country, provice, city, district, street, cityCode,
            adCode, poiName, aoiName, lid, mask0, null
        )
    }

    /**
     * Null input is rejected. Every field is always written, primitives included, in the same
     * order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: LocationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("provice")
        stringAdapter.toJson(writer, value_.provice)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("district")
        stringAdapter.toJson(writer, value_.district)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.name("adCode")
        stringAdapter.toJson(writer, value_.adCode)
        writer.name("poiName")
        stringAdapter.toJson(writer, value_.poiName)
        writer.name("aoiName")
        stringAdapter.toJson(writer, value_.aoiName)
        writer.name("lid")
        stringAdapter.toJson(writer, value_.lid)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(").append("LocationParams").append(')') }
    }
}
