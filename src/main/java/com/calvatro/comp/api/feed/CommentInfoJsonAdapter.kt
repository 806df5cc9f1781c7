/*
 * Converts between JSON objects and CommentInfo values using Moshi's streaming reader and writer.
 * fromJson walks the object once and matches each name against a fixed options table, whose index
 * picks the branch. Each value goes into a local, and only after the object closes must all ten be
 * present before a CommentInfo is built. toJson writes the same ten names in a fixed order, and
 * two shared delegate adapters, one for strings and one for the long count, do the value
 * conversion both ways.
 */
package com.calvatro.comp.api.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentInfo>() {
    /**
     * selectName returns the position of the matched name in this table, so commentId must stay at
     * 0 through originUid at 9 to line up with the when branches in fromJson; the JSON name
     * "comment" feeds the commentContent property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "commentId", "uid", "timestamp", "subComCount",
        "comment", "replyId", "avatarUrl", "userName", "originUserName", "originUid"
    )

    /**
     * One String adapter serves all nine text fields; the last argument is only the name Moshi
     * uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "commentId"
    )

    /**
     * Built for the primitive long type, so subComCount is read and written as a JSON number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "subComCount"
    )

    override fun fromJson(reader: JsonReader): CommentInfo {
        // Each local starts null so that, once the object ends, null means the name never
        // appeared; if a name appears twice, the later value overwrites the earlier one.
        var commentId: String? = null
        var uid: String? = null
        var timestamp: String? = null
        var subComCount: Long? = null
        var commentContent: String? = null
        var replyId: String? = null
        var avatarUrl: String? = null
        var userName: String? = null
        var originUserName: String? = null
        var originUid: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    commentId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails right away, naming both the property and the
                    // JSON key, instead of waiting for the missing-property checks below.
                    if (commentId == null) throw Util.unexpectedNull(
                        "commentId", "commentId", reader
                    )
                }

                1 -> {
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) throw Util.unexpectedNull("uid", "uid", reader)
                }

                2 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }

                3 -> {
                    subComCount = longAdapter.fromJson(reader)
                    if (subComCount == null) throw Util.unexpectedNull("subComCount", "subComCount", reader)
                }

                4 -> {
                    commentContent = stringAdapter.fromJson(reader)
                    // Here the two names differ: errors report the Kotlin property commentContent
                    // and the JSON key comment.
                    if (commentContent == null) throw Util.unexpectedNull("commentContent", "comment", reader)
                }

                5 -> {
                    replyId = stringAdapter.fromJson(reader)
                    if (replyId == null) throw Util.unexpectedNull("replyId", "replyId", reader)
                }

                6 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    if (avatarUrl == null) throw Util.unexpectedNull("avatarUrl", "avatarUrl", reader)
                }

                7 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) throw Util.unexpectedNull("userName", "userName", reader)
                }

                8 -> {
                    originUserName = stringAdapter.fromJson(reader)
                    if (originUserName == null) throw Util.unexpectedNull(
                        "originUserName", "originUserName", reader
                    )
                }

                9 -> {
                    originUid = stringAdapter.fromJson(reader)
                    if (originUid == null) throw Util.unexpectedNull("originUid", "originUid", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name;
                    // for {"commentId":"c1","likes":{"n":3}} the whole nested object is passed
                    // over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required; an object lacking replyId gets through the loop but throws
        // here, and because the checks run in this order, the first absent field in the list is
        // the one reported.
        commentId ?: throw Util.missingProperty("commentId", "commentId", reader)
        uid ?: throw Util.missingProperty("uid", "uid", reader)
        timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        subComCount ?: throw Util.missingProperty("subComCount", "subComCount", reader)
        commentContent ?: throw Util.missingProperty("commentContent", "comment", reader)
        replyId ?: throw Util.missingProperty("replyId", "replyId", reader)
        avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatarUrl", reader)
        userName ?: throw Util.missingProperty("userName", "userName", reader)
        originUserName ?: throw Util.missingProperty("originUserName", "originUserName", reader)
        originUid ?: throw Util.missingProperty("originUid", "originUid", reader)

        return CommentInfo(
            commentId,
            uid,
            timestamp,
            subComCount,
            commentContent,
            replyId,
            avatarUrl,
            userName,
            originUserName,
            originUid
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentInfo?) {
        // A null CommentInfo is rejected rather than written as JSON null; callers that need null
        // output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commentId")
        stringAdapter.toJson(writer, value_.commentId)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("subComCount")
        longAdapter.toJson(writer, value_.subComCount)
        // Written under the key comment so the output reads back through fromJson, which maps that
        // key to commentContent.
        writer.name("comment")
        stringAdapter.toJson(writer, value_.commentContent)
        writer.name("replyId")
        stringAdapter.toJson(writer, value_.replyId)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("originUserName")
        stringAdapter.toJson(writer, value_.originUserName)
        writer.name("originUid")
        stringAdapter.toJson(writer, value_.originUid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentInfo)"
    }
}
