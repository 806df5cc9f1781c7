/*
 * Maps RecommendSearchData to and from a JSON object whose only known key is "searches", handing
 * the array to a Moshi adapter for List<RecommendSearchContent>. fromJson skips other keys and
 * throws if "searches" is missing or null. An empty array yields an empty list.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendSearchDataJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendSearchData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("searches")
    private val listAdapter: JsonAdapter<List<RecommendSearchContent>> =
            moshi.adapter<List<RecommendSearchContent>>(Types.newParameterizedType(List::class.java,
            RecommendSearchContent::class.java), emptySet(), "searches")

    override fun toString(): String = "GeneratedJsonAdapter(RecommendSearchData)"

    override fun fromJson(reader: JsonReader): RecommendSearchData {
        var searches: List<RecommendSearchContent>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // With one name in options, selectName returns only 0 or -1, so these two branches
            // cover every key.
            when (reader.selectName(options)) {
                0 -> searches = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searches",
                        "searches", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RecommendSearchData(searches = searches ?: throw Util.missingProperty("searches",
                "searches", reader))
    }

    /**
     * Writes the list under "searches"; a null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendSearchData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("searches")
        listAdapter.toJson(writer, value_.searches)
        writer.endObject()
    }
}
