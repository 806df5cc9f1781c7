/*
 * Converts Schedule to and from JSON with Moshi, using a fixed table of key names and one delegate
 * adapter per field type. fromJson walks the object's keys and stores each recognised value in a
 * nullable local. Only after the object closes does it build the Schedule, and it fails on any key
 * that never appeared. toJson writes every field in the same key order as the table. The keys here
 * must match the @Json names on Schedule, including "users" for the user property.
 */
package com.calvatro.comp.api.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<Schedule>() {
    /**
     * selectName returns a key's position in this list, so the order here fixes the numbers used
     * by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "scheduleId",
            "name",
            "destinationCity",
            "dailySchedules",
            "users",
            "userCount",
            "destinationCityCode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scheduleId")
    private val dailySchedulesAdapter: JsonAdapter<Array<DailySchedules>> = moshi.adapter(Types.arrayOf(DailySchedules::class.java), emptySet(), "dailySchedules")
    private val usersAdapter: JsonAdapter<Array<User>> = moshi.adapter(Types.arrayOf(User::class.java), emptySet(), "user")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userCount")

    override fun fromJson(reader: JsonReader): Schedule {
        reader.beginObject()
        var scheduleId: String? = null
        var name: String? = null
        var destinationCity: String? = null
        var dailySchedules: Array<DailySchedules>? = null
        var users: Array<User>? = null
        var userCount: Int? = null
        var destinationCityCode: String? = null
        // A repeated key overwrites the earlier value. A key given as explicit null throws
        // unexpectedNull at once.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> scheduleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleId", "scheduleId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> destinationCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationCity", "destinationCity", reader)
                3 -> dailySchedules = dailySchedulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailySchedules", "dailySchedules", reader)
                // The error names both the property user and the JSON key users, because the two
                // differ.
                4 -> users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "users", reader)
                5 -> userCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCount", "userCount", reader)
                6 -> destinationCityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destinationCityCode", "destinationCityCode", reader)
            }
        }
        reader.endObject()
        // Any local still null here was absent from the object, so missingProperty throws. For
        // example, JSON without "userCount" fails even when every other key is present.
        return Schedule(
                scheduleId = scheduleId ?: throw Util.missingProperty("scheduleId", "scheduleId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                destinationCity = destinationCity ?: throw Util.missingProperty("destinationCity", "destinationCity", reader),
                dailySchedules = dailySchedules ?: throw Util.missingProperty("dailySchedules", "dailySchedules", reader),
                user = users ?: throw Util.missingProperty("user", "users", reader),
                userCount = userCount ?: throw Util.missingProperty("userCount", "userCount", reader),
                destinationCityCode = destinationCityCode ?: throw Util.missingProperty("destinationCityCode", "destinationCityCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Schedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("scheduleId")
            stringAdapter.toJson(writer, value_.scheduleId)
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("destinationCity")
            stringAdapter.toJson(writer, value_.destinationCity)
            writer.name("dailySchedules")
            dailySchedulesAdapter.toJson(writer, value_.dailySchedules)
            writer.name("users")
            usersAdapter.toJson(writer, value_.user)
            writer.name("userCount")
            intAdapter.toJson(writer, value_.userCount)
            writer.name("destinationCityCode")
            stringAdapter.toJson(writer, value_.destinationCityCode)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // A capacity of 30 fits the result exactly: 21 characters of prefix, 8 for Schedule and 1
        // closing parenthesis give "GeneratedJsonAdapter(Schedule)".
        return StringBuilder(30).apply {
            append("GeneratedJsonAdapter(")
            append("Schedule")
            append(')')
        }.toString()
    }
}
