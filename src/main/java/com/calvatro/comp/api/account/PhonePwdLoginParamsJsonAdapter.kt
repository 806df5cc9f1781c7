/*
 * Maps PhonePwdLoginParams to and from a JSON object with the keys mobile, password and loginType.
 * Two delegate adapters share the work: stringAdapter handles both string fields and intAdapter
 * handles loginType. fromJson stores each value in a nullable local as its key appears, in any
 * order, then checks all three after endObject. toJson always writes them in the order mobile,
 * password, loginType.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhonePwdLoginParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PhonePwdLoginParams>() {
    /**
     * Positions 0, 1 and 2 in this list are the cases of the when below, so changing the order
     * here without changing the cases would send values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mobile", "password", "loginType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mobile")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "loginType")

    override fun fromJson(reader: JsonReader): PhonePwdLoginParams {
        reader.beginObject()
        var mobile: String? = null
        var password: String? = null
        // The Int is nullable so that a missing key can be told apart from a loginType of 0.
        var loginType: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mobile = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                1 -> password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> loginType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("loginType", "loginType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when both mobile and password are missing the
        // error names mobile.
        return PhonePwdLoginParams(
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            loginType = loginType ?: throw Util.missingProperty("loginType", "loginType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PhonePwdLoginParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("loginType")
        intAdapter.toJson(writer, value.loginType)
        writer.endObject()
    }

    /**
     * 41 is 21 for the prefix, 19 for PhonePwdLoginParams and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PhonePwdLoginParams")
            .append(')') }
}
