/*
 * Converts DailySchedules to and from a JSON object holding day and locations, and both are
 * required. fromJson scans the keys by their index in options and keeps the values in local
 * nullables. It constructs the instance after endObject and throws if either key is absent or
 * holds null. Unknown keys are skipped. toJson writes day and then locations.
 */
package com.calvatro.comp.api.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DailySchedules].
 */
class DailySchedulesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailySchedules>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day", "locations"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "day"
    )

    /**
     * Each element of the locations array is read and written through a Moshi adapter for
     * Location, resolved from this list type.
     */
    private val listLocationAdapter: JsonAdapter<List<Location>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Location::class.java),
            emptySet(), "locations"
        )

    override fun fromJson(reader: JsonReader): DailySchedules {
        var day: String? = null
        var locations: List<Location>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> day = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "day", "day", reader
                )
                // Unlike the lists in AddScheduleParams, locations is non-null, so a JSON null
                // here fails at once; an empty array is still accepted.
                1 -> locations =
                    listLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "locations", "locations", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailySchedules(
            day =
            day ?: throw Util.missingProperty("day", "day", reader),
            locations =
            locations ?: throw Util.missingProperty("locations", "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DailySchedules?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        stringAdapter.toJson(writer, value.day)
        writer.name("locations")
        listLocationAdapter.toJson(writer, value.locations)
        writer.endObject()
    }

    /**
     * 36 is 21 characters of prefix, plus 14 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DailySchedules").append(')')
    }
}
