/*
 * Reads and writes FeedRequestParams as a JSON object with page, filterType and vSession. fromJson
 * clears one bit of a mask for each known key it finds. If all three keys appeared, it calls the
 * constructor directly; otherwise it passes the mask to a cached reflective constructor, so that
 * absent fields take their declared defaults. toJson always writes all three names.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<FeedRequestParams>() {
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FeedRequestParams").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("page", "filterType",
            "vSession")

    /**
     * One int adapter serves both page and filterType, since neither field carries qualifier
     * annotations.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    /**
     * The nullable type matches vSession, whose read below stores a JSON null without the
     * unexpectedNull check used for the int fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "vSession")

    @Volatile
    private var constructorRef: Constructor<FeedRequestParams>? = null

    override fun fromJson(reader: JsonReader): FeedRequestParams {
        var page: Int? = 0
        var filterType: Int? = 0
        var vSession: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    filterType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterType",
                        "filterType", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null is kept and still clears bit 2, so it counts as present.
                    vSession = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared, which means all three keys appeared.
        // Example: {"page":1,"vSession":"s"} gives -1 & 0xfffffffe & 0xfffffffb = 0xfffffffa, so
        // filterType takes its default 0 through the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            return FeedRequestParams(
                    page = page as Int,
                    filterType = filterType as Int,
                    vSession = vSession
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<FeedRequestParams> = this.constructorRef
                ?: FeedRequestParams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments must follow the order of the looked-up constructor: the three fields, then the
        // mask, then null for the marker parameter.
        return localConstructor.newInstance(
                page,
                filterType,
                vSession,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("filterType")
        intAdapter.toJson(writer, value_.filterType)
        // A null vSession reaches the writer as a null value; whether the pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("vSession")
        stringAdapter.toJson(writer, value_.vSession)
        writer.endObject()
    }
}
