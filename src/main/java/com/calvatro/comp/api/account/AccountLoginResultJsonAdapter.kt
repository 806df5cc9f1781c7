/*
 * Maps AccountLoginResult to and from a seven-key JSON object through Moshi. fromJson walks the
 * object key by key, matches each name against a fixed options table, stores each value in a
 * nullable local and skips unknown keys. After the closing brace every local must be set, or
 * construction fails. toJson emits all seven keys in declaration order, using a string adapter and
 * a boolean adapter.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountLoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<AccountLoginResult>() {

    /**
     * A name's position in this list is the index that selectName returns, so reordering the list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "accessToken", "tokenTTL", "userName", "uid", "isNew", "userSig", "avatarUrl"
    )

    /**
     * This one String adapter serves all six string properties; the "accessToken" label does not
     * limit it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "accessToken")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.java, emptySet(), "isNew")

    override fun fromJson(reader: JsonReader): AccountLoginResult {
        reader.beginObject()
        var accessToken: String? = null
        var tokenTTL: String? = null
        var userName: String? = null
        var uid: String? = null
        var isNew: Boolean? = null
        var userSig: String? = null
        var avatarUrl: String? = null
        while (reader.hasNext()) {
            // Index -1 means the name is not in options. A key such as "isNew" with a JSON null
            // fails at once through unexpectedNull instead of leaving the local unset. A duplicate
            // key keeps its last value.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> tokenTTL = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tokenTTL", "tokenTTL", reader)
                2 -> userName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userName", "userName", reader)
                3 -> uid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("uid", "uid", reader)
                4 -> isNew = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isNew", "isNew", reader)
                5 -> userSig = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userSig", "userSig", reader)
                6 -> avatarUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("avatarUrl", "avatarUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be skipped so the reader lands on the next
                    // key; skipValue also consumes nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a payload without "userSig" is read in full and
        // then fails with a missing-property error that names userSig.
        return AccountLoginResult(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                tokenTTL = tokenTTL ?: throw Util.missingProperty("tokenTTL", "tokenTTL", reader),
                userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
                userSig = userSig ?: throw Util.missingProperty("userSig", "userSig", reader),
                avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatarUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountLoginResult?) {
        // Writing null is refused here; wrapping the adapter with nullSafe() lets it emit a JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("tokenTTL")
        stringAdapter.toJson(writer, value.tokenTTL)
        writer.name("userName")
        stringAdapter.toJson(writer, value.userName)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value.isNew)
        writer.name("userSig")
        stringAdapter.toJson(writer, value.userSig)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AccountLoginResult"})"
    }
}
