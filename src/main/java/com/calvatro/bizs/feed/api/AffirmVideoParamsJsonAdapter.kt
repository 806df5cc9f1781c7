/*
 * Converts AffirmVideoParams to and from JSON objects with keys vid and status, reading both
 * through one String adapter. Parsing records which keys arrived in a bit mask. When both keys
 * arrive, the plain constructor runs; otherwise a reflective constructor that applies the data
 * class defaults is looked up once and cached. Writing always emits both keys.
 */
package com.calvatro.bizs.feed.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class AffirmVideoParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AffirmVideoParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vid", "status")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vid")
    @Volatile
    private var constructorRef: Constructor<AffirmVideoParams>? = null

    override fun toString(): String {
        // Capacity 39 is the total length of the appended pieces: 21 plus 17 plus 1.
        val str = 39
        return StringBuilder(str)
            .append("GeneratedJsonAdapter(")
            .append("AffirmVideoParams")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): AffirmVideoParams {
        reader.beginObject()
        var vid: String? = null
        var status: String? = null
        // Bits still set mark properties absent from the JSON, so their defaults apply
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the index of a key in options, or -1 for any other key, whose
            // name and value are then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    vid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid", reader)
                    // Clearing bit 0 marks vid as supplied; bit 1 below does the same for status.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means every property was read, so no default is needed.
        if (mask == 0xfffffffc.toInt()) {
            return AffirmVideoParams(vid as String, status as String)
        }
        // Otherwise the defaults constructor receives the mask. For JSON holding only vid, the
        // mask is 0xfffffffe, and the still-set bit 1 makes status become CREATED.
        val localConstructor: Constructor<AffirmVideoParams> =
            this.constructorRef ?: AffirmVideoParams::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(vid, status, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AffirmVideoParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
