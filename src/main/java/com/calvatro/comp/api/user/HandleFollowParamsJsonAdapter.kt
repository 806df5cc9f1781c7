/*
 * Converts the follow or unfollow request body, a uid string and an isFollow flag, between JSON
 * and [HandleFollowParams]. Each known key is read through its own Moshi adapter into a nullable
 * local, and unknown keys are skipped. The object is built only after endObject and fails if
 * either key was absent or null. toJson writes uid, then isFollow.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Json adapter for [HandleFollowParams].
 */
class HandleFollowParamsJsonAdapter(moshi: Moshi) : JsonAdapter<HandleFollowParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "isFollow")
    private val uidAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "uid")
    private val isFollowAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isFollow")
    
    override fun fromJson(reader: JsonReader): HandleFollowParams {
        reader.beginObject()
        var uid: String? = null
        var isFollow: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for uid throws here instead of being stored, because the
                // constructor's uid is non-null.
                0 -> uid = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                        reader)
                1 -> isFollow = isFollowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow",
                        "isFollow", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence checks run only after the object closes, so keys may arrive in either order.
        reader.endObject()
        return HandleFollowParams(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                isFollow = isFollow ?: throw Util.missingProperty("isFollow", "isFollow", reader)
        )
    }
    
    /**
     * Passing null throws instead of writing JSON null; callers that need null use nullSafe() on
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: HandleFollowParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        uidAdapter.toJson(writer, value_.uid)
        writer.name("isFollow")
        isFollowAdapter.toJson(writer, value_.isFollow)
        writer.endObject()
    }
    
    /**
     * 40 matches the length of the label: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HandleFollowParams").append(')')
    }
}
