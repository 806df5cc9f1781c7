/*
 * Converts UserVideoInfo to and from a JSON object with Moshi, handling each field by hand instead
 * of by reflection. The constructor gets one delegate adapter per value type from the supplied
 * Moshi, and fromJson and toJson share them: one string adapter serves every text field, and one
 * Long adapter serves all four counts. fromJson stores each recognized key in a local variable.
 * After the object is closed, it checks that all twenty required values arrived, then builds the
 * result. toJson always writes all twenty-two keys in a fixed order.
 */
package com.calvatro.comp.api.user

import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.account.PauseADResult
import com.calvatro.comp.api.model.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The only state is the option table and the delegate adapters, all set at construction, so reads
 * and writes change nothing on the instance.
 */
class UserVideoInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVideoInfo>() {
    /**
     * Key table used by selectName. A key's position here is its branch number in fromJson, so
     * inserting or reordering a name shifts every later branch. For example, "likeCount" is at
     * index 5 and lands in branch 5. These are JSON keys, which differ from the property names for
     * locations and tags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vid", "videoUrl", "author",
        "videoDesc", "videoTitle", "likeCount", "commentCount", "forwardCount", "favoriteCount",
        "coverUrl", "examineType", "examineTypeName", "refuseReason", "goodsUrl", "isFavorite",
        "isLike", "locations", "tags", "isFollow", "srcInfo", "adInfo", "advInfo")

    /**
     * Shared by all eight string fields, from vid through goodsUrl; the trailing name only labels
     * this lookup.
     */
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vid")
    private val authorAdapter : JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(), "author")
    /**
     * Despite its name, this adapter reads and writes all four counts: likeCount, commentCount,
     * forwardCount and favoriteCount.
     */
    private val likeCountAdapter : JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "likeCount")
    private val examineTypeAdapter : JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "examineType")
    /**
     * Shared by isFavorite, isLike and isFollow.
     */
    private val booleanAdapter : JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFavorite")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds an adapter that decodes
     * each element as VideoLocation rather than as a generic value.
     */
    private val locationsAdapter : JsonAdapter<List<VideoLocation>> = moshi.adapter(Types.newParameterizedType(List::class.java, VideoLocation::class.java), emptySet(), "location")
    private val topicTagsAdapter : JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "topicTags")
    /**
     * Map keys are JSON object keys read as strings, and each value is decoded as VideoSrcInfo.
     */
    private val srcInfoAdapter : JsonAdapter<Map<String, VideoSrcInfo>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, VideoSrcInfo::class.java), emptySet(), "srcInfo")
    private val adInfoAdapter : JsonAdapter<ADResult> = moshi.adapter(ADResult::class.java,
        emptySet(), "adInfo")
    private val advInfoAdapter : JsonAdapter<PauseADResult> = moshi.adapter(PauseADResult::class.java,
        emptySet(), "advInfo")

    /**
     * Reads one JSON object. A required field can fail in two ways: an explicit JSON null throws
     * unexpectedNull at once, while a key that never appears throws missingProperty only after the
     * whole object has been read. If a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserVideoInfo {
        // Each local stays null until its key is seen, so null after the loop means the key was
        // absent.
        var vid: String? = null
        var videoUrl: String? = null
        var author: Author? = null
        var videoDesc: String? = null
        var videoTitle: String? = null
        var likeCount: Long? = null
        var commentCount: Long? = null
        var forwardCount: Long? = null
        var favoriteCount: Long? = null
        var coverUrl: String? = null
        var examineType: Int? = null
        var examineTypeName: String? = null
        var refuseReason: String? = null
        var goodsUrl: String? = null
        var isFavorite: Boolean? = null
        var isLike: Boolean? = null
        var locations: List<VideoLocation>? = null
        var tags: List<String>? = null
        var isFollow: Boolean? = null
        var srcInfo: Map<String, VideoSrcInfo>? = null
        var adInfo: ADResult? = null
        var advInfo: PauseADResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index in options; for any other
            // name it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    vid = stringAdapter.fromJson(reader)
                    if (vid == null) {
                        throw Util.unexpectedNull("vid", "vid", reader)
                    }
                }
                1 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                    if (videoUrl == null) {
                        throw Util.unexpectedNull("videoUrl", "videoUrl", reader)
                    }
                }
                2 -> {
                    author = authorAdapter.fromJson(reader)
                    if (author == null) {
                        throw Util.unexpectedNull("author", "author", reader)
                    }
                }
                3 -> {
                    videoDesc = stringAdapter.fromJson(reader)
                    if (videoDesc == null) {
                        throw Util.unexpectedNull("videoDesc", "videoDesc", reader)
                    }
                }
                4 -> {
                    videoTitle = stringAdapter.fromJson(reader)
                    if (videoTitle == null) {
                        throw Util.unexpectedNull("videoTitle", "videoTitle", reader)
                    }
                }
                5 -> {
                    likeCount = likeCountAdapter.fromJson(reader)
                    if (likeCount == null) {
                        throw Util.unexpectedNull("likeCount", "likeCount", reader)
                    }
                }
                6 -> {
                    commentCount = likeCountAdapter.fromJson(reader)
                    if (commentCount == null) {
                        throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    }
                }

                7 -> {
                    forwardCount = likeCountAdapter.fromJson(reader)
                    if (forwardCount == null) {
                        throw Util.unexpectedNull("forwardCount", "forwardCount", reader)
                    }
                }

                8 -> {
                    favoriteCount = likeCountAdapter.fromJson(reader)
                    if (favoriteCount == null) {
                        throw Util.unexpectedNull("favoriteCount", "favoriteCount", reader)
                    }
                }

                9 -> {
                    coverUrl = stringAdapter.fromJson(reader)
                    if (coverUrl == null) {
                        throw Util.unexpectedNull("coverUrl", "coverUrl", reader)
                    }
                }

                10 -> {
                    examineType = examineTypeAdapter.fromJson(reader)
                    if (examineType == null) {
                        throw Util.unexpectedNull("examineType", "examineType", reader)
                    }
                }

                11 -> {
                    examineTypeName = stringAdapter.fromJson(reader)
                    if (examineTypeName == null) {
                        throw Util.unexpectedNull("examineTypeName", "examineTypeName", reader)
                    }
                }
                12 -> {
                    refuseReason = stringAdapter.fromJson(reader)
                    if (refuseReason == null) {
                        throw Util.unexpectedNull("refuseReason", "refuseReason", reader)
                    }
                }

                13 -> {
                    goodsUrl = stringAdapter.fromJson(reader)
                    if (goodsUrl == null) {
                        throw Util.unexpectedNull("goodsUrl", "goodsUrl", reader)
                    }
                }

                14 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                    if (isFavorite == null) {
                        throw Util.unexpectedNull("isFavorite", "isFavorite", reader)
                    }
                }
                15 -> {
                    isLike = booleanAdapter.fromJson(reader)
                    if (isLike == null) {
                        throw Util.unexpectedNull("isLike", "isLike", reader)
                    }
                }
                16 -> {
                    locations = locationsAdapter.fromJson(reader)
                    if (locations == null) {
                        // Util takes the property name first and the JSON key second, and here
                        // they differ: the property is location and the key is locations.
                        throw Util.unexpectedNull("location", "locations", reader)
                    }
                }

                17 -> {
                    tags = topicTagsAdapter.fromJson(reader)
                    if (tags == null) {
                        // Same split as for locations: the property topicTags is read from the
                        // JSON key tags.
                        throw Util.unexpectedNull("topicTags", "tags", reader)
                    }
                }
                18 -> {
                    isFollow = booleanAdapter.fromJson(reader)
                    if (isFollow == null) {
                        throw Util.unexpectedNull("isFollow", "isFollow", reader)
                    }
                }

                19 -> {
                    srcInfo = srcInfoAdapter.fromJson(reader)
                    if (srcInfo == null) {
                        throw Util.unexpectedNull("srcInfo", "srcInfo", reader)
                    }
                }

                // No null check for either ad field, so an explicit null or a missing key leaves
                // adInfo or advInfo null in the result.
                20 -> adInfo = adInfoAdapter.fromJson(reader)
                21 -> advInfo = advInfoAdapter.fromJson(reader)
                -1 -> {
                    // Because selectName did not consume the unknown name, skipName drops it and
                    // skipValue discards its whole value, nested objects included. This leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so missing keys are reported only after every
        // key has been read.
        reader.endObject()
        // Required locals are checked in declaration order, and the first absent one throws, so
        // only that field is named. For example, an object lacking both author and coverUrl fails
        // on author.
        if (vid == null) {
            throw Util.missingProperty("vid", "vid", reader)
        }
        if (videoUrl == null) {
            throw Util.missingProperty("videoUrl", "videoUrl", reader)
        }
        if (author == null) {
            throw Util.missingProperty("author", "author", reader)
        }
        if (videoDesc == null) {
            throw Util.missingProperty("videoDesc", "videoDesc", reader)
        }
        if (videoTitle == null) {
            throw Util.missingProperty("videoTitle", "videoTitle", reader)
        }
        if (likeCount == null) {
            throw Util.missingProperty("likeCount", "likeCount", reader)
        }
        if (commentCount == null) {
            throw Util.missingProperty("commentCount", "commentCount", reader)
        }
        if (forwardCount == null) {
            throw Util.missingProperty("forwardCount", "forwardCount", reader)
        }
        if (favoriteCount == null) {
            throw Util.missingProperty("favoriteCount", "favoriteCount", reader)
        }
        if (coverUrl == null) {
            throw Util.missingProperty("coverUrl", "coverUrl", reader)
        }
        if (examineType == null) {
            throw Util.missingProperty("examineType", "examineType", reader)
        }
        if (examineTypeName == null) {
            throw Util.missingProperty("examineTypeName", "examineTypeName", reader)
        }
        if (refuseReason == null) {
            throw Util.missingProperty("refuseReason", "refuseReason", reader)
        }
        if (goodsUrl == null) {
            throw Util.missingProperty("goodsUrl", "goodsUrl", reader)
        }
        if (isFavorite == null) {
            throw Util.missingProperty("isFavorite", "isFavorite", reader)
        }
        if (isLike == null) {
            throw Util.missingProperty("isLike", "isLike", reader)
        }
        if (locations == null) {
            // As in the read loop, location is the property name and locations is the JSON key.
            throw Util.missingProperty("location", "locations", reader)
        }
        if (tags == null) {
            throw Util.missingProperty("topicTags", "tags", reader)
        }
        if (isFollow == null) {
            throw Util.missingProperty("isFollow", "isFollow", reader)
        }
        if (srcInfo == null) {
            throw Util.missingProperty("srcInfo", "srcInfo", reader)
        }
        // Arguments are positional and must follow the UserVideoInfo constructor order. The checks
        // above smart-cast the required locals to non-null, while adInfo and advInfo may still be
        // null.
        return UserVideoInfo(vid, videoUrl, author, videoDesc, videoTitle, likeCount, commentCount,
            forwardCount, favoriteCount, coverUrl, examineType, examineTypeName, refuseReason,
            goodsUrl, isFavorite, isLike, locations, tags, isFollow, srcInfo, adInfo, advInfo)
    }


    /**
     * Writes every key on each call, in the same order as options, even adInfo and advInfo when
     * their values are null. Output from here can therefore be read back by fromJson without
     * missing-key errors for the twenty required fields.
     */
    override fun toJson(writer: JsonWriter, value_: UserVideoInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("videoDesc")
        stringAdapter.toJson(writer, value_.videoDesc)
        writer.name("videoTitle")
        stringAdapter.toJson(writer, value_.videoTitle)
        writer.name("likeCount")
        likeCountAdapter.toJson(writer, value_.likeCount)
        writer.name("commentCount")
        likeCountAdapter.toJson(writer, value_.commentCount)
        writer.name("forwardCount")
        likeCountAdapter.toJson(writer, value_.forwardCount)
        writer.name("favoriteCount")
        likeCountAdapter.toJson(writer, value_.favoriteCount)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value_.coverUrl)
        writer.name("examineType")
        examineTypeAdapter.toJson(writer, value_.examineType)
        writer.name("examineTypeName")
        stringAdapter.toJson(writer, value_.examineTypeName)
        writer.name("refuseReason")
        stringAdapter.toJson(writer, value_.refuseReason)
        writer.name("goodsUrl")
        stringAdapter.toJson(writer, value_.goodsUrl)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("isLike")
        booleanAdapter.toJson(writer, value_.isLike)
        writer.name("locations")
        // The property location is written under the key locations, which fromJson reads back at
        // index 16. Likewise, topicTags is written as tags at index 17.
        locationsAdapter.toJson(writer, value_.location)
        writer.name("tags")
        topicTagsAdapter.toJson(writer, value_.topicTags)
        writer.name("isFollow")
        booleanAdapter.toJson(writer, value_.isFollow)
        writer.name("srcInfo")
        srcInfoAdapter.toJson(writer, value_.srcInfo)
        writer.name("adInfo")
        adInfoAdapter.toJson(writer, value_.adInfo)
        writer.name("advInfo")
        advInfoAdapter.toJson(writer, value_.advInfo)
        writer.endObject()
    }

    /**
     * A label used only when the adapter is printed; it plays no part in reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UserVideoInfo"})"
    }

}
