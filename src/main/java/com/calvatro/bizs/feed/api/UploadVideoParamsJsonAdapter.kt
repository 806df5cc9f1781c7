/*
 * Converts UploadVideoParams to and from JSON with Moshi, using child adapters that are built once
 * from the supplied Moshi instance. fromJson reads the fields by name and clears one bit in a mask
 * for each field it finds. If all eight fields are present, it calls the primary constructor
 * directly. Otherwise it calls the Kotlin defaults constructor through reflection, and that
 * constructor fills each missing field with its declared default. toJson always writes all eight
 * fields in a fixed order.
 */
package com.calvatro.bizs.feed.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UploadVideoParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadVideoParams>() {

    /**
     * The position of each name here is the index that selectName returns, and that index picks
     * the when branch and the mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "videoType", "videoMd5", "tags", "authType", "attendCampaign", "locations")

    /**
     * All four String fields share this adapter.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "tags")

    private val authTypeAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "authType")

    private val attendCampaignAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation>(), "attendCampaign")

    private val locationsAdapter: JsonAdapter<List<LocationParams>> = moshi.adapter<List<LocationParams>>(Types.newParameterizedType(List::class.java, LocationParams::class.java), emptySet<Annotation>(), "locations")

    /**
     * Volatile lets other threads see a constructor that one thread has already looked up; if two
     * threads race, the lookup is simply done twice.
     */
    @Volatile
    private var constructorRef: Constructor<UploadVideoParams>? = null

    override fun fromJson(reader: JsonReader): UploadVideoParams {
        var title: String? = null
        var description: String? = null
        var videoType: String? = null
        var videoMd5: String? = null
        var tags: List<String>? = null
        // These primitive values are placeholders only; when a field is absent, its mask bit stays
        // set, and the defaults constructor replaces the placeholder.
        var authType: Int = 0
        var attendCampaign: Boolean = false
        var locations: List<LocationParams>? = null

        // -1 has every bit set; bit 0 stands for title and so on up to bit 7 for locations.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than treated as missing.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }

                    // Clears bit 0, so a mask of -1 becomes 0xfffffffe.
                    mask = (0xfffffffe).toInt() and mask
                }
                1 -> {
                    description = titleAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }

                    mask = (0xfffffffd).toInt() and mask
                }
                2 -> {
                    videoType = titleAdapter.fromJson(reader)
                    if (videoType == null) {
                        throw Util.unexpectedNull("videoType", "videoType", reader)
                    }

                    mask = (0xfffffffb).toInt() and mask
                }
                3 -> {
                    videoMd5 = titleAdapter.fromJson(reader)
                    if (videoMd5 == null) {
                        throw Util.unexpectedNull("videoMd5", "videoMd5", reader)
                    }

                    mask = (0xfffffff7).toInt() and mask
                }
                4 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }

                    mask = (0xffffffef).toInt() and mask
                }
                5 -> {
                    authType = authTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authType", "authType", reader)

                    mask = (0xffffffdf).toInt() and mask
                }
                6 -> {
                    attendCampaign = attendCampaignAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attendCampaign", "attendCampaign", reader)

                    mask = (0xffffffbf).toInt() and mask
                }
                7 -> {
                    locations = locationsAdapter.fromJson(reader)
                    if (locations == null) {
                        throw Util.unexpectedNull("locations", "locations", reader)
                    }

                    mask = 0xffffff7f.toInt() and mask
                }

            }

        }
        reader.endObject()
        // The mask equals 0xffffff00 only when all eight low bits have been cleared; for example,
        // a missing title leaves 0xffffff01 and takes the reflective path. A repeated key clears
        // the same bit again, and its last value wins.
        if (mask == 0xffffff00.toInt()) {
            return UploadVideoParams(title!!, description!!, videoType!!, videoMd5!!, tags!!, authType, attendCampaign, locations!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor. Use a cached reference because
            // the API isn't exposed publicly.
            var localConstructor: Constructor<UploadVideoParams>? = this.constructorRef
            if (localConstructor == null) {

                // The parameter types match the defaults constructor: eight properties, the Int
                // mask, and the marker type; MutableList::class.java resolves to java.util.List.
                localConstructor = UploadVideoParams::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(String::class.java, String::class.java, String::class.java, String::class.java, MutableList::class.java, Int::class.java, Boolean::class.java, MutableList::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER!!))
                this.constructorRef = localConstructor
            }

            // Bits still set in the mask tell the constructor which arguments to replace with
            // defaults, so the nulls or placeholders passed for those are ignored; the final null
            // fills the marker slot.
            return localConstructor!!.newInstance(*arrayOf(title, description, videoType, videoMd5, tags, authType, attendCampaign, locations, mask, null))

        }
    }


    override fun toJson(writer: JsonWriter, value_: UploadVideoParams?) {
        // A null value is rejected here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every field is written even when it holds its default value, so the output always has
        // all eight keys.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)

        writer.name("description")
        titleAdapter.toJson(writer, value_.description)

        writer.name("videoType")
        titleAdapter.toJson(writer, value_.videoType)

        writer.name("videoMd5")
        titleAdapter.toJson(writer, value_.videoMd5)

        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)

        writer.name("authType")
        authTypeAdapter.toJson(writer, value_.authType)

        writer.name("attendCampaign")
        attendCampaignAdapter.toJson(writer, value_.attendCampaign)

        writer.name("locations")
        locationsAdapter.toJson(writer, value_.locations)

        writer.endObject()
    }

    /**
     * Names the adapter and its target type.
     */
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("UploadVideoParams").append(')').toString()
}
