/*
 * Converts JourneyListInfoResult to and from a JSON object whose keys page and schedules are both
 * required. fromJson reads the keys in any order and skips unknown ones. It sends each value to a
 * field adapter looked up once from Moshi at construction, and builds the result only after the
 * object closes. toJson writes page, then schedules.
 */
package com.calvatro.comp.api.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JourneyListInfoResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyListInfoResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "page", "schedules"
    )

    private val pageAdapter: JsonAdapter<Paging> = moshi.adapter<Paging>(
        Paging::class.java,
        emptySet(), "page"
    )

    private val schedulesAdapter: JsonAdapter<List<Schedule>> = moshi.adapter<List<Schedule>>(
        Types.newParameterizedType(
            MutableList::class.java,
            Schedule::class.java
        ), emptySet(),
        "schedules"
    )

    override fun fromJson(reader: JsonReader): JourneyListInfoResult {
        var page: Paging? = null
        var schedules: List<Schedule>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page", "page",
                        reader
                    )
                }
                1 -> {
                    // Unlike locations in JourneyCityResult, schedules must not be null: an
                    // explicit JSON null throws unexpectedNull, naming the field and the reader's
                    // JSON path.
                    schedules = schedulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "schedules",
                        "schedules", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and throws missingProperty here,
        // after the whole object has been consumed. A repeated key keeps its last value.
        return JourneyListInfoResult(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            schedules = schedules ?: throw Util.missingProperty(
                "schedules", "schedules",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: JourneyListInfoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value_.page)
        writer.name("schedules")
        schedulesAdapter.toJson(writer, value_.schedules)
        writer.endObject()
    }

    /**
     * The capacity 43 equals the length of "GeneratedJsonAdapter(JourneyListInfoResult)": 21 + 21
     * + 1 characters.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("JourneyListInfoResult")
            append(')')
        }
}
