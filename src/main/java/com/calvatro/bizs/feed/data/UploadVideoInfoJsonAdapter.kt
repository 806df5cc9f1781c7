/*
 * Reads and writes UploadVideoInfo as a JSON object with eleven string properties, all required
 * and non-null. The options table and the shared string adapter are built once per adapter
 * instance and reused by fromJson and toJson. fromJson collects values as names arrive in any
 * order, then checks that each one was present. toJson writes every property back under the same
 * key names.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UploadVideoInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadVideoInfo>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson depend on this order. Inserting a name in the middle would shift every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assetId", "vid", "uploadUrl", "ak", "sk", "securityToken", "bucket", "objectKey", "endPoint",
        "location", "projectId"
    )

    /**
     * One String adapter serves all eleven properties. Only the first property's name is passed in
     * when it is looked up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assetId")

    /**
     * A local stays null until its key is read, so null here means "not seen yet" rather than
     * "sent as null".
     */
    override fun fromJson(reader: JsonReader): UploadVideoInfo {
        var assetId: String? = null
        var vid: String? = null
        var uploadUrl: String? = null
        var ak: String? = null
        var sk: String? = null
        var securityToken: String? = null
        var bucket: String? = null
        var objectKey: String? = null
        var endPoint: String? = null
        var location: String? = null
        var projectId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index. It returns
            // -1 for any name that is not in the table.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails right away through unexpectedNull.
                // A key that is simply absent is only caught after the loop.
                0 -> assetId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("assetId", "assetId", reader)
                1 -> vid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vid", "vid", reader)
                2 -> uploadUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("uploadUrl", "uploadUrl", reader)
                3 -> ak = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ak", "ak", reader)
                4 -> sk = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sk", "sk", reader)
                5 -> securityToken = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("securityToken", "securityToken", reader)
                6 -> bucket = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bucket", "bucket", reader)
                7 -> objectKey = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("objectKey", "objectKey", reader)
                8 -> endPoint = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("endPoint", "endPoint", reader)
                9 -> location = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("location", "location", reader)
                10 -> projectId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("projectId", "projectId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        reader.endObject()
        // Any property still null here was never sent and raises missingProperty. For example, an
        // object with every key except "sk" reaches this point and fails on sk.
        return UploadVideoInfo(
            assetId = assetId ?: throw missingProperty("assetId", "assetId", reader),
            vid = vid ?: throw missingProperty("vid", "vid", reader),
            uploadUrl = uploadUrl ?: throw missingProperty("uploadUrl", "uploadUrl", reader),
            ak = ak ?: throw missingProperty("ak", "ak", reader),
            sk = sk ?: throw missingProperty("sk", "sk", reader),
            securityToken = securityToken ?: throw missingProperty("securityToken", "securityToken", reader),
            bucket = bucket ?: throw missingProperty("bucket", "bucket", reader),
            objectKey = objectKey ?: throw missingProperty("objectKey", "objectKey", reader),
            endPoint = endPoint ?: throw missingProperty("endPoint", "endPoint", reader),
            location = location ?: throw missingProperty("location", "location", reader),
            projectId = projectId ?: throw missingProperty("projectId", "projectId", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Each of the eleven keys is always
     * emitted, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: UploadVideoInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetId")
        stringAdapter.toJson(writer, value_.assetId)
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.name("uploadUrl")
        stringAdapter.toJson(writer, value_.uploadUrl)
        writer.name("ak")
        stringAdapter.toJson(writer, value_.ak)
        writer.name("sk")
        stringAdapter.toJson(writer, value_.sk)
        writer.name("securityToken")
        stringAdapter.toJson(writer, value_.securityToken)
        writer.name("bucket")
        stringAdapter.toJson(writer, value_.bucket)
        writer.name("objectKey")
        stringAdapter.toJson(writer, value_.objectKey)
        writer.name("endPoint")
        stringAdapter.toJson(writer, value_.endPoint)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("projectId")
        stringAdapter.toJson(writer, value_.projectId)
        writer.endObject()
    }

    /**
     * The capacity 37 only presizes the builder; the text is fixed.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("UploadVideoInfo")
            append(')')
        }
}
