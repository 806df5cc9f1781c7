/*
 * Converts UpdateLocationParams to and from JSON while keeping the Kotlin default for location1.
 * While reading, an int mask tracks the defaulted parameters, and bit 0 is cleared once location1
 * arrives. After the object closes, a mask showing location1 present leads to a direct constructor
 * call. Otherwise a reflective constructor that takes the mask is looked up, cached and left to
 * fill in the default. location2 and location3 are required on both paths.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateLocationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateLocationParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location1",
            "location2",
            "location3")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "location1")
    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * both look it up and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateLocationParams>? = null

    override fun fromJson(reader: JsonReader): UpdateLocationParams {
        var location1: String? = null
        var location2: String? = null
        var location3: String? = null
        // Starts with all bits set, meaning every defaulted parameter counts as missing until it
        // is seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location1",
                            "location1",
                            reader)
                    // Clears bit 0: -1 and 0xfffffffe gives -2, which marks location1 as supplied.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> location2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location2",
                        "location2",
                        reader)
                2 -> location3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location3",
                        "location3",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with location1 present the mask is -2 and the plain constructor runs; without
        // it the mask stays -1 and the reflective branch runs.
        return if (mask == 0xfffffffe.toInt()) {
            UpdateLocationParams(
                    location1 = location1 as String,
                    location2 = location2 ?: throw Util.missingProperty("location2", "location2", reader),
                    location3 = location3 ?: throw Util.missingProperty("location3", "location3", reader)
            )
        } else {
            // The parameters are the three strings, the int mask and the marker type of Kotlin's
            // default-argument constructor; the result is stored for later calls.
            val localConstructor: Constructor<UpdateLocationParams> = this.constructorRef ?:
            UpdateLocationParams::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@UpdateLocationParamsJsonAdapter.constructorRef = this
            }
            // location1 may be null here, and the set bit 0 makes the constructor use the declared
            // default instead. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                location1,
                location2 ?: throw Util.missingProperty("location2", "location2", reader),
                location3 ?: throw Util.missingProperty("location3", "location3", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateLocationParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location1")
        stringAdapter.toJson(writer, value.location1)
        writer.name("location2")
        stringAdapter.toJson(writer, value.location2)
        writer.name("location3")
        stringAdapter.toJson(writer, value.location3)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("UpdateLocationParams").append(')')
        return sb.toString()
    }
}
