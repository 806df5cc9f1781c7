/*
 * Converts AddScheduleParams to and from a JSON object with five keys. fromJson accepts the keys
 * in any order and routes each one by its index in options to the matching adapter. It stores the
 * results in local nullables and builds the instance after endObject. The three strings are
 * required, while the two lists pass through as read. Unknown keys are skipped, so extra fields do
 * not break reading. toJson writes all five keys in the same order as options.
 */
package com.calvatro.comp.api.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [AddScheduleParams].
 */
class AddScheduleParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddScheduleParams>() {
    /**
     * The branches 0 to 4 in fromJson follow this order, so reordering the names here means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "destinationCity", "destinationCityCode", "dailySchedules", "users"
    )

    /**
     * One string adapter serves name, destinationCity and destinationCityCode; the "name" argument
     * reflects only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    /**
     * The type is parameterized as MutableList of DailySchedules, so Moshi resolves a list adapter
     * whose elements go through an adapter for DailySchedules.
     */
    private val listDailySchedulesAdapter: JsonAdapter<List<DailySchedules>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                DailySchedules::class.java
            ), emptySet(),
            "dailySchedules"
        )

    private val listUserAdapter: JsonAdapter<List<User>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, User::class.java),
            emptySet(), "users"
        )

    override fun fromJson(reader: JsonReader): AddScheduleParams {
        var name: String? = null
        var destinationCity: String? = null
        var destinationCityCode: String? = null
        var dailySchedules: List<DailySchedules>? = null
        var users: List<User>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string throws here at once, while an absent
                // key is caught only after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                1 -> destinationCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "destinationCity", "destinationCity", reader
                )
                2 -> destinationCityCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "destinationCityCode", "destinationCityCode", reader
                    )
                // Unlike the strings, a null result is accepted here, and a missing key leaves the
                // field null.
                3 -> dailySchedules = listDailySchedulesAdapter.fromJson(reader)
                4 -> users = listUserAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required strings are checked in argument order. For example, a body that sets only
        // name fails on destinationCity, the first missing one.
        return AddScheduleParams(
            name =
            name ?: throw Util.missingProperty("name", "name", reader),
            destinationCity =
            destinationCity ?: throw Util.missingProperty("destinationCity",
                "destinationCity", reader),
            destinationCityCode =
            destinationCityCode ?: throw Util.missingProperty("destinationCityCode",
                "destinationCityCode", reader),
            dailySchedules = dailySchedules,
            users = users
        )
    }

    override fun toJson(writer: JsonWriter, value: AddScheduleParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("destinationCity")
        stringAdapter.toJson(writer, value.destinationCity)
        writer.name("destinationCityCode")
        stringAdapter.toJson(writer, value.destinationCityCode)
        writer.name("dailySchedules")
        // The key is written even when the list is null, so the list adapter decides how a null
        // appears in the output.
        listDailySchedulesAdapter.toJson(writer, value.dailySchedules)
        writer.name("users")
        listUserAdapter.toJson(writer, value.users)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 characters of prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AddScheduleParams").append(')')
    }
}
