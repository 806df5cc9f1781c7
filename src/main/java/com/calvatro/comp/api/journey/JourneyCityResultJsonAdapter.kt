/*
 * Converts JourneyCityResult to and from a JSON object with the keys page and locations. fromJson
 * walks the object once and matches each key against a fixed options table. It hands each value to
 * a per-field adapter, looked up from the shared Moshi instance at construction, and builds the
 * result only after the closing brace. toJson writes both keys in a fixed order through the same
 * adapters.
 */
package com.calvatro.comp.api.journey

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JourneyCityResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyCityResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "page", "locations"
    )

    private val pageAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "page"
    )

    private val locationsAdapter: JsonAdapter<List<Location>> = moshi.adapter<List<Location>>(
        Types.newParameterizedType(
            MutableList::class.java,
            Location::class.java
        ), emptySet(),
        "locations"
    )

    override fun fromJson(reader: JsonReader): JourneyCityResult {
        var page: Int? = null
        var locations: List<Location>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for page fails here at once, while a missing page key
                    // fails later at construction, so the two cases raise different errors.
                    page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page", "page",
                        reader
                    )
                }
                // A JSON null and an absent key both leave locations null. If the key repeats, the
                // last value wins.
                1 ->
                    locations = locationsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JourneyCityResult(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            locations = locations
        )
    }

    override fun toJson(writer: JsonWriter, value_: JourneyCityResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value_.page)
        writer.name("locations")
        locationsAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }

    /**
     * The capacity 39 is exactly the length of "GeneratedJsonAdapter(JourneyCityResult)": 21 + 17
     * + 1 characters.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("JourneyCityResult")
            append(')')
        }
}
