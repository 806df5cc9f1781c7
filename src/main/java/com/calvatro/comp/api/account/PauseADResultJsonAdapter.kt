/*
 * Converts PauseADResult to and from a JSON object with two required string keys, imagePath and
 * advUrl. fromJson reads the object once and stores each decoded string in a local. It builds the
 * result only after endObject, so a missing key fails only after the whole object has been read.
 * toJson writes both keys in a fixed order through the shared stringAdapter.
 */
package com.calvatro.comp.api.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PauseADResultJsonAdapter(moshi: Moshi) : JsonAdapter<PauseADResult>() {
    /**
     * The order of this list sets what selectName returns: imagePath gives 0 and advUrl gives 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imagePath", "advUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imagePath")

    override fun fromJson(reader: JsonReader): PauseADResult {
        reader.beginObject()
        var imagePath: String? = null
        var advUrl: String? = null
        while (reader.hasNext()) {
            // If a key appears twice in the input, it is read again and the later value replaces
            // the earlier one.
            when (reader.selectName(options)) {
                0 -> imagePath = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imagePath", "imagePath", reader)
                1 -> advUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("advUrl", "advUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PauseADResult(
            imagePath = imagePath ?: throw Util.missingProperty("imagePath", "imagePath", reader),
            advUrl = advUrl ?: throw Util.missingProperty("advUrl", "advUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PauseADResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imagePath")
        stringAdapter.toJson(writer, value.imagePath)
        writer.name("advUrl")
        stringAdapter.toJson(writer, value.advUrl)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of "GeneratedJsonAdapter(PauseADResult)": 21 + 13 +
     * 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PauseADResult").append(')') }
}
