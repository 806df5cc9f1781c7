/*
 * Reads and writes AccountRefreshTokenResult as a JSON object with the string members
 * "refreshToken" and "tokenTTL", through one shared Moshi String adapter. fromJson gathers each
 * member into a nullable local and builds the result only when both were present, while toJson
 * writes both members in a fixed order.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountRefreshTokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<AccountRefreshTokenResult>() {

    /**
     * The positions here set the indices selectName returns: 0 for "refreshToken" and 1 for
     * "tokenTTL", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken", "tokenTTL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "refreshToken")

    /**
     * 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(47).append("GeneratedJsonAdapter(").append("AccountRefreshTokenResult").append(')').toString()


    override fun fromJson(reader: JsonReader): AccountRefreshTokenResult {
        var refreshToken: String? = null
        var tokenTTL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, a repeated key overwrites
            // the earlier value, and an explicit JSON null throws.
            when (reader.selectName(options)) {
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                1 -> tokenTTL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenTTL", "tokenTTL", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that is absent throws here, after the whole object has been consumed.
        return AccountRefreshTokenResult(refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                tokenTTL = tokenTTL ?: throw Util.missingProperty("tokenTTL", "tokenTTL", reader))
    }

    override fun toJson(writer: JsonWriter, value: AccountRefreshTokenResult?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)

        writer.name("tokenTTL")
        stringAdapter.toJson(writer, value.tokenTTL)
        writer.endObject()
    }
}
