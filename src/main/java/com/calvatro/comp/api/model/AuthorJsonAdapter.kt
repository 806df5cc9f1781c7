/*
 * Converts Author objects to and from JSON with Moshi. fromJson matches each key to its position
 * in options and checks the required fields. It records in a bit mask which optional fields
 * appeared, and that mask picks either the primary constructor or the reflective defaults
 * constructor cached in constructorRef. toJson writes all six keys in a fixed order.
 */
package com.calvatro.comp.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress(
    "FunctionName", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "PrivatePropertyName"
)
class AuthorJsonAdapter(moshi: Moshi) : JsonAdapter<Author>() {
    /**
     * The positions in this list are the selectName results handled in fromJson, so reordering it
     * changes which branch reads which key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid", "name", "avatar", "avatarUrl", "coverUrl", "verifyTag")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "uid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "Avatar")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "verifyTag")

    /**
     * Cached reflective constructor. Concurrent first calls may each look it up, and the last
     * write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Author>? = null

    /**
     * The capacity of 28 is the length of GeneratedJsonAdapter(Author).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Author").append(')')
    }

    override fun fromJson(reader: JsonReader): com.calvatro.comp.api.model.Author = with(reader) {
        var localUid: String? = null
        var localName: String? = null
        var Avatar: String? = null
        var localAvatarUrl: String? = null
        var localCoverUrl: String? = null
        var localVerifyTag: Int? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask: Int = -1

        beginObject()
        while (hasNext()) {
            // Unknown keys return -1 and are skipped together with their values. A repeated key is
            // read again, and its last value is kept.
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                0 -> {
                    localUid = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, while an absent key
                    // fails later as a missing property.
                    if (localUid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }

                1 -> {
                    localName = stringAdapter.fromJson(reader)
                    if (localName == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    Avatar = nullableStringAdapter.fromJson(reader)
                    // Bits 2, 3 and 4 match the constructor positions of the three defaulted
                    // parameters. Clearing a bit makes the defaults constructor use the value
                    // read, even when that value is null.
                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
                }

                3 -> {
                    localAvatarUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()
                }

                4 -> {
                    localCoverUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1110_1111.toInt()
                }

                5 -> {
                    localVerifyTag = intAdapter.fromJson(reader)
                    if (localVerifyTag == null) {
                        throw Util.unexpectedNull("verifyTag", "verifyTag", reader)
                    }
                }
            }
        }
        endObject()

        // This constant has only bits 2, 3 and 4 cleared, so it matches only when all three
        // optional keys appeared. For example, with only avatar present, bits 3 and 4 stay set and
        // the else branch runs.
        if (mask == 0b1111_1111_1111_1111_1111_1111_1110_0011.toInt()) {
            com.calvatro.comp.api.model.Author(
                localUid ?: throw Util.missingProperty("uid", "uid", reader),
                localName ?: throw Util.missingProperty("name", "name", reader),
                Avatar,
                localAvatarUrl,
                localCoverUrl,
                localVerifyTag ?: throw Util.missingProperty("verifyTag", "verifyTag", reader)
            )
        } else {
            // Looks up the constructor Kotlin generates for default arguments. Its parameters are
            // the five strings, verifyTag, the Int mask and the marker type.
            val localConstructor = constructorRef ?: Author::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // Each set bit in mask makes the constructor use the declared default of null; the
            // marker argument is passed as null.
            localConstructor.newInstance(
                localUid ?: throw Util.missingProperty("uid", "uid", reader),
                localName ?: throw Util.missingProperty("name", "name", reader),
                Avatar,
                localAvatarUrl,
                localCoverUrl,
                localVerifyTag ?: throw Util.missingProperty("verifyTag", "verifyTag", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: com.calvatro.comp.api.model.Author?): Unit =
        writer.run {
            // A null value throws here, so callers writing nullable Authors need the nullSafe
            // wrapper.
            Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

            beginObject()
            name("uid")
            stringAdapter.toJson(writer, value_!!.uid)
            name("name")
            stringAdapter.toJson(writer, value_.name)
            name("avatar")
            nullableStringAdapter.toJson(writer, value_.Avatar)
            name("avatarUrl")
            nullableStringAdapter.toJson(writer, value_.avatarUrl)
            name("coverUrl")
            nullableStringAdapter.toJson(writer, value_.coverUrl)
            name("verifyTag")
            intAdapter.toJson(writer, value_.verifyTag)
            endObject()
        }
}
