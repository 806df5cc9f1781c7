/*
 * Reads and writes SearchLocationParams as a JSON object with page and keyword keys, using the
 * same mask scheme as the other adapters. Each key read clears its bit, and the final mask chooses
 * between the primary constructor and a cached defaults constructor.
 */
package com.calvatro.bizs.feed.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [SearchLocationParams] 的生成 JSON 适配器
 */
@Suppress("unused")
class SearchLocationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchLocationParams>() {

    /**
     * Index 0 is page and index 1 is keyword. The when branches and bit values below depend on
     * this order.
     */
    private val options = JsonReader.Options.of("page", "keyword")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "page")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "keyword")

    @Volatile
    private var constructorRef: Constructor<SearchLocationParams>? = null

    override fun fromJson(reader: JsonReader): SearchLocationParams {
        var page: Int = 0
        var keyword: String? = null
        // 每读到一个字段就清除对应的位，未读到的字段交给带默认值的构造器处理
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                    // Reading page clears bit 0, and reading keyword clears bit 1. A JSON null for
                    // either key throws, and unknown keys are skipped.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    keyword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyword", "keyword", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so this test is true only when both keys
        // were present. Example: {"page":2} leaves the mask at 0xfffffffd, with bit 1 still set,
        // so the defaults constructor supplies keyword.
        if (mask0 == 0xfffffffc.toInt()) {
            return SearchLocationParams(page, keyword as String)
        }
        // The constructor is looked up once and cached. Its parameters are page, keyword, the mask
        // and the marker slot, which is passed as null.
        val localConstructor: Constructor<SearchLocationParams> = this.constructorRef
            ?: SearchLocationParams::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(page, keyword, mask0, null)
    }

    /**
     * Null input throws. Both fields are always written.
     */
    override fun toJson(writer: JsonWriter, value_: SearchLocationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("keyword")
        stringAdapter.toJson(writer, value_.keyword)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(").append("SearchLocationParams").append(')') }
    }
}
