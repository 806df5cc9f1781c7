/*
 * Converts Popularity to and from a JSON object with twelve required keys: six integers, five
 * strings and one boolean. Three adapters are fetched from Moshi once, at construction, and each
 * is shared by all fields of its type. fromJson reads keys in any order into nullable locals and
 * constructs Popularity after endObject. A JSON null therefore fails as soon as it is read, while
 * an absent key fails only after the whole object has been consumed. toJson writes every key in
 * the same order as the options list.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PopularityJsonAdapter(moshi: Moshi) : JsonAdapter<Popularity>() {
    /**
     * The position in this list is the index that selectName returns, and branches 0 to 11 below
     * rely on it. For example, "isCampaign" is tenth, so its index is 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weeklyLikeCount",
        "weeklyDiffRankFirst", "monthlyLikeCount", "monthlyDiffRankFirst", "beginDate", "endDate",
        "month", "weeklyRank", "monthlyRank", "isCampaign", "monthBeginDate", "monthEndDate")

    /**
     * Shared by all six integer fields; the field name passed here only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "weeklyLikeCount")

    /**
     * The dates and the month stay raw strings. Nothing here parses or checks their format, so
     * beginDate may hold any text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "beginDate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCampaign")

    override fun fromJson(reader: JsonReader): Popularity {
        reader.beginObject()
        // Each field starts as null so that, after the loop, a missing key can be told apart from
        // a real value such as 0 or false.
        var weeklyLikeCount: Int? = null
        var weeklyDiffRankFirst: Int? = null
        var monthlyLikeCount: Int? = null
        var monthlyDiffRankFirst: Int? = null
        var beginDate: String? = null
        var endDate: String? = null
        var month: String? = null
        var weeklyRank: Int? = null
        var monthlyRank: Int? = null
        var isCampaign: Boolean? = null
        var monthBeginDate: String? = null
        var monthEndDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key throws at once, even though the key itself is present.
                0 -> weeklyLikeCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("weeklyLikeCount", "weeklyLikeCount", reader)
                1 -> weeklyDiffRankFirst = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("weeklyDiffRankFirst", "weeklyDiffRankFirst", reader)
                2 -> monthlyLikeCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("monthlyLikeCount", "monthlyLikeCount", reader)
                3 -> monthlyDiffRankFirst = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("monthlyDiffRankFirst", "monthlyDiffRankFirst",
                            reader)
                4 -> beginDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("beginDate", "beginDate", reader)
                5 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endDate", "endDate", reader)
                6 -> month = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month",
                    "month", reader)
                7 -> weeklyRank = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("weeklyRank", "weeklyRank", reader)
                8 -> monthlyRank = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("monthlyRank", "monthlyRank", reader)
                9 -> isCampaign = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCampaign", "isCampaign", reader)
                10 -> monthBeginDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("monthBeginDate", "monthBeginDate", reader)
                11 -> monthEndDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("monthEndDate", "monthEndDate", reader)
                -1 -> {
                    // selectName does not consume an unknown name, so skipName and then skipValue
                    // drop the whole pair, nested objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means the reader has passed the entire object before any
        // missing-key check runs. A repeated key keeps its last value.
        reader.endObject()
        // Arguments are checked in declaration order. If several keys are missing, only the first
        // is reported, with weeklyLikeCount checked before all the others.
        return Popularity(
            weeklyLikeCount = weeklyLikeCount ?: throw Util.missingProperty("weeklyLikeCount",
                "weeklyLikeCount", reader),
            weeklyDiffRankFirst = weeklyDiffRankFirst ?: throw Util.missingProperty("weeklyDiffRankFirst",
                "weeklyDiffRankFirst", reader),
            monthlyLikeCount = monthlyLikeCount ?: throw Util.missingProperty("monthlyLikeCount",
                "monthlyLikeCount", reader),
            monthlyDiffRankFirst = monthlyDiffRankFirst ?: throw Util.missingProperty("monthlyDiffRankFirst",
                "monthlyDiffRankFirst", reader),
            beginDate = beginDate ?: throw Util.missingProperty("beginDate", "beginDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader),
            weeklyRank = weeklyRank ?: throw Util.missingProperty("weeklyRank", "weeklyRank", reader),
            monthlyRank = monthlyRank ?: throw Util.missingProperty("monthlyRank", "monthlyRank", reader),
            isCampaign = isCampaign ?: throw Util.missingProperty("isCampaign", "isCampaign", reader),
            monthBeginDate = monthBeginDate ?: throw Util.missingProperty("monthBeginDate", "monthBeginDate",
                reader),
            monthEndDate = monthEndDate ?: throw Util.missingProperty("monthEndDate", "monthEndDate",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Popularity?) {
        // Null input is rejected; callers that need JSON null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every instance writes all twelve keys, in the options order, because no field can be
        // null.
        writer.beginObject()
        writer.name("weeklyLikeCount")
        intAdapter.toJson(writer, value_.weeklyLikeCount)
        writer.name("weeklyDiffRankFirst")
        intAdapter.toJson(writer, value_.weeklyDiffRankFirst)
        writer.name("monthlyLikeCount")
        intAdapter.toJson(writer, value_.monthlyLikeCount)
        writer.name("monthlyDiffRankFirst")
        intAdapter.toJson(writer, value_.monthlyDiffRankFirst)
        writer.name("beginDate")
        stringAdapter.toJson(writer, value_.beginDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("month")
        stringAdapter.toJson(writer, value_.month)
        writer.name("weeklyRank")
        intAdapter.toJson(writer, value_.weeklyRank)
        writer.name("monthlyRank")
        intAdapter.toJson(writer, value_.monthlyRank)
        writer.name("isCampaign")
        booleanAdapter.toJson(writer, value_.isCampaign)
        writer.name("monthBeginDate")
        stringAdapter.toJson(writer, value_.monthBeginDate)
        writer.name("monthEndDate")
        stringAdapter.toJson(writer, value_.monthEndDate)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 matches the length of "GeneratedJsonAdapter(Popularity)".
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("Popularity").append(')')
        }
    }
}
