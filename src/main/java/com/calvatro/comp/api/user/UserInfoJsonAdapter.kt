/*
 * Converts UserInfo to and from JSON objects through Moshi. fromJson streams an object's members
 * and matches each name by index against a fixed option list. It collects the values in locals and
 * builds UserInfo only after the object is closed, failing if any required member was absent.
 * toJson writes all eighteen members in a fixed order. Both directions share the per-type
 * adapters, which are resolved once from the Moshi instance at construction.
 */
package com.calvatro.comp.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson hard-code those indices. Reordering or inserting a name therefore means
     * renumbering the branches. The JSON key "avatarUrl" sits at index 11 and fills the imgUrl
     * property.
     */
    private val options = JsonReader.Options.of(
        "userName",
        "uid",
        "mobile",
        "description",
        "sex",
        "birthYear",
        "birthMonth",
        "birthDay",
        "location1",
        "location2",
        "location3",
        "avatarUrl", // imgUrl
        "likeCount",
        "followCount",
        "fansCount",
        "isFollow",
        "verifyTag",
        "isBlock"
    )
    /**
     * Shared by all fifteen string members. The last argument is only the field name Moshi uses in
     * error reports; it does not tie the adapter to userName, and the same holds for the adapters
     * below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "userName"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isFollow"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "verifyTag"
    )
    /**
     * Resolved for the boxed Boolean type so that a JSON null is accepted and becomes null.
     * booleanAdapter's result, by contrast, feeds a non-null check.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isBlock"
    )

    /**
     * Every member except isBlock is required and non-null. A JSON null throws while the member is
     * read, and an absent key throws via missingProperty once the object ends. Keys may arrive in
     * any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): UserInfo {
        // Each local starts as null to mean "not seen yet", and that same null serves as the
        // presence test in the constructor call below.
        var userName: String? = null
        var uid: String? = null
        var mobile: String? = null
        var description: String? = null
        var sex: String? = null
        var birthYear: String? = null
        var birthMonth: String? = null
        var birthDay: String? = null
        var location1: String? = null
        var location2: String? = null
        var location3: String? = null
        var imgUrl: String? = null
        var likeCount: String? = null
        var followCount: String? = null
        var fansCount: String? = null
        var isFollow: Boolean? = null
        var verifyTag: Int? = null
        var isBlock: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"uid":"7","extra":1}, selectName returns 1 for "uid" and -1 for
            // "extra".
            when (reader.selectName(options)) {
                0 -> userName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userName",
                        "userName", reader
                    )
                1 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "uid",
                        "uid", reader
                    )
                2 -> mobile = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "mobile",
                        "mobile", reader
                    )
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "description",
                        "description", reader
                    )
                4 -> sex = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sex",
                        "sex", reader
                    )
                5 -> birthYear = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "birthYear",
                        "birthYear", reader
                    )
                6 -> birthMonth = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "birthMonth",
                        "birthMonth", reader
                    )
                7 -> birthDay = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "birthDay",
                        "birthDay", reader
                    )
                8 -> location1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "location1",
                        "location1", reader
                    )
                9 -> location2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "location2",
                        "location2", reader
                    )
                10 -> location3 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "location3",
                        "location3", reader
                    )
                11 -> imgUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imgUrl",
                        "avatarUrl", reader
                    )
                12 -> likeCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "likeCount",
                        "likeCount", reader
                    )
                13 -> followCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "followCount",
                        "followCount", reader
                    )
                14 -> fansCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fansCount",
                        "fansCount", reader
                    )
                15 -> isFollow = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isFollow",
                        "isFollow", reader
                    )
                16 -> verifyTag = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "verifyTag",
                        "verifyTag", reader
                    )
                // No null check here, so both an explicit null and an absent key leave isBlock
                // null.
                17 -> isBlock = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building means every member has been read, so a required key
        // that appears late in the object still counts before any missingProperty error is raised.
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are missing,
        // the one reported is the earliest in this list. For the example above, userName is
        // reported even though mobile and most others are also absent.
        return UserInfo(
            userName = userName
                ?: throw Util.missingProperty(
                    "userName",
                    "userName", reader
                ),
            uid = uid
                ?: throw Util.missingProperty(
                    "uid",
                    "uid", reader
                ),
            mobile = mobile
                ?: throw Util.missingProperty(
                    "mobile",
                    "mobile", reader
                ),
            description = description
                ?: throw Util.missingProperty(
                    "description",
                    "description", reader
                ),
            sex = sex
                ?: throw Util.missingProperty(
                    "sex",
                    "sex", reader
                ),
            birthYear = birthYear
                ?: throw Util.missingProperty(
                    "birthYear",
                    "birthYear", reader
                ),
            birthMonth = birthMonth
                ?: throw Util.missingProperty(
                    "birthMonth",
                    "birthMonth", reader
                ),
            birthDay = birthDay
                ?: throw Util.missingProperty(
                    "birthDay",
                    "birthDay", reader
                ),
            location1 = location1
                ?: throw Util.missingProperty(
                    "location1",
                    "location1", reader
                ),
            location2 = location2
                ?: throw Util.missingProperty(
                    "location2",
                    "location2", reader
                ),
            location3 = location3
                ?: throw Util.missingProperty(
                    "location3",
                    "location3", reader
                ),
            imgUrl = imgUrl
                ?: throw Util.missingProperty(
                    "imgUrl",
                    "avatarUrl", reader
                ),
            likeCount = likeCount
                ?: throw Util.missingProperty(
                    "likeCount",
                    "likeCount", reader
                ),
            followCount = followCount
                ?: throw Util.missingProperty(
                    "followCount",
                    "followCount", reader
                ),
            fansCount = fansCount
                ?: throw Util.missingProperty(
                    "fansCount",
                    "fansCount", reader
                ),
            isFollow = isFollow
                ?: throw Util.missingProperty(
                    "isFollow",
                    "isFollow", reader
                ),
            verifyTag = verifyTag
                ?: throw Util.missingProperty(
                    "verifyTag",
                    "verifyTag", reader
                ),
            isBlock = isBlock
        )
    }

    /**
     * Members are written in the same order as the options list. A null UserInfo throws instead of
     * producing JSON null, so callers that need null output must wrap this adapter with
     * nullSafe(). Non-null properties go straight to their adapters.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("birthYear")
        stringAdapter.toJson(writer, value_.birthYear)
        writer.name("birthMonth")
        stringAdapter.toJson(writer, value_.birthMonth)
        writer.name("birthDay")
        stringAdapter.toJson(writer, value_.birthDay)
        writer.name("location1")
        stringAdapter.toJson(writer, value_.location1)
        writer.name("location2")
        stringAdapter.toJson(writer, value_.location2)
        writer.name("location3")
        stringAdapter.toJson(writer, value_.location3)
        // The imgUrl property is written under the key "avatarUrl", matching index 11 of options,
        // so reading the output back restores the same property.
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("likeCount")
        stringAdapter.toJson(writer, value_.likeCount)
        writer.name("followCount")
        stringAdapter.toJson(writer, value_.followCount)
        writer.name("fansCount")
        stringAdapter.toJson(writer, value_.fansCount)
        writer.name("isFollow")
        booleanAdapter.toJson(writer, value_.isFollow)
        writer.name("verifyTag")
        intAdapter.toJson(writer, value_.verifyTag)
        writer.name("isBlock")
        // A null isBlock passes through the nullable adapter as a JSON null. Whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.isBlock)
        writer.endObject()
    }

    /**
     * Returned as a fixed label that identifies the adapter; it carries no state.
     */
    override fun toString() = "GeneratedJsonAdapter(${"UserInfo"})"
}
