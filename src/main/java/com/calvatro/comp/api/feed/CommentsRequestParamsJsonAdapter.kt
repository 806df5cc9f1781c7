/*
 * Converts CommentsRequestParams to and from a JSON object with keys page and vid. fromJson reads
 * the object in one pass, keeping each known value in a local and clearing a mask bit when page
 * appears. After endObject it uses the plain constructor if page was present, and otherwise a
 * reflective constructor, cached in constructorRef, that applies the class default for page.
 * toJson writes page, then vid.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentsRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CommentsRequestParams>() {
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CommentsRequestParams").append(')')
    }

    /**
     * These positions are the indexes that selectName returns and that the when branches in
     * fromJson rely on: 0 for page, 1 for vid, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "vid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vid")

    /**
     * Volatile makes the lazily found constructor visible across threads; if two threads race, the
     * lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<CommentsRequestParams>? = null

    override fun fromJson(reader: JsonReader): CommentsRequestParams {
        var page: Int? = 0
        var vid: String? = null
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
                // vid has no mask bit because it has no default: an explicit null throws
                // unexpectedNull here, and an absent key throws missingProperty after the loop.
                1 ->
                    vid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"page":2,"vid":"a"} leaves 0xfffffffe and takes this branch, while {"vid":"a"}
        // leaves -1 and falls through to the reflective constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return CommentsRequestParams(
                    page = page as Int,
                    vid = vid ?: throw Util.missingProperty("vid", "vid", reader)
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<CommentsRequestParams> = this.constructorRef
                ?: CommentsRequestParams::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the constructor's trailing marker parameter; with mask -1 the
        // placeholder page 0 is replaced by the class default.
        return localConstructor.newInstance(
                page,
                vid ?: throw Util.missingProperty("vid", "vid", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentsRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.endObject()
    }
}
