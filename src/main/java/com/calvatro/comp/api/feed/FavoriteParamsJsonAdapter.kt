/*
 * Maps FavoriteParams to and from a JSON object with a string vid and an integer favorite.
 * fromJson fills nullable locals while scanning the keys and demands both values at the end. Since
 * neither field has a default, it calls the constructor directly, with no bitmask or reflection.
 * toJson writes vid, then favorite.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FavoriteParamsJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteParams>() {
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FavoriteParams").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("vid", "favorite")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "favorite")

    override fun fromJson(reader: JsonReader): FavoriteParams {
        var vid: String? = null
        // Null here means "not yet seen", which is distinct from a real 0, so an absent favorite
        // is caught below instead of silently becoming 0.
        var favorite: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    vid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vid", "vid",
                        reader)
                // Any JSON integer is accepted as is; no range is checked.
                1 ->
                    favorite = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favorite",
                        "favorite", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either absent key throws missingProperty, and vid is checked first, so {"favorite":1}
        // fails naming vid.
        return FavoriteParams(
                vid = vid ?: throw Util.missingProperty("vid", "vid", reader),
                favorite = favorite ?: throw Util.missingProperty("favorite", "favorite", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.name("favorite")
        intAdapter.toJson(writer, value_.favorite)
        writer.endObject()
    }
}
