/*
 * Converts SearchUser objects to and from JSON objects with seventeen fixed keys: fifteen are read
 * and written as strings, isFollow as a boolean and verifyTag as an int. Reading matches each
 * incoming name against a prebuilt option list and stores the value in a nullable local. The
 * SearchUser is built only after the whole object is consumed, so every key must appear at least
 * once with a non-null value or the read fails. Writing emits all seventeen keys in the order of
 * that option list. The three value adapters are fetched once from the given Moshi instance and
 * shared by both directions.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchUserJsonAdapter(moshi: Moshi) : JsonAdapter<SearchUser>() {
  /**
   * Each name's position here is its branch number in fromJson's when. For example, "isFollow" is
   * index 15 and is handled by branch 15. Inserting or reordering a name means renumbering those
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userName", "uid", "mobile",
      "description", "sex", "birthYear", "birthMonth", "birthDay", "avatarUrl", "location1",
      "location2", "location3", "likeCount", "followCount", "fansCount", "isFollow", "verifyTag")

  /**
   * This one adapter serves all fifteen string fields, not just userName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFollow")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "verifyTag")

  /**
   * A null local means the key has not been seen yet. A repeated key overwrites the earlier value,
   * so {"uid":"a","uid":"b"} yields uid "b".
   */
  override fun fromJson(reader: JsonReader): SearchUser {
    var userName: String? = null
    var uid: String? = null
    var mobile: String? = null
    var description: String? = null
    var sex: String? = null
    var birthYear: String? = null
    var birthMonth: String? = null
    var birthDay: String? = null
    var avatarUrl: String? = null
    var location1: String? = null
    var location2: String? = null
    var location3: String? = null
    var likeCount: String? = null
    var followCount: String? = null
    var fansCount: String? = null
    var isFollow: Boolean? = null
    var verifyTag: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If the name is in options, selectName consumes it and returns its index. Otherwise it
      // returns -1 without consuming it, which is why the unknown branch must call skipName before
      // skipValue.
      when (reader.selectName(options)) {
        // A key present with an explicit JSON null fails here at once, naming the field and the
        // reader's path, instead of being reported later as missing.
        0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "userName", reader)
        1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        2 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
            reader)
        4 -> sex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        5 -> birthYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthYear", "birthYear", reader)
        6 -> birthMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthMonth", "birthMonth",
            reader)
        7 -> birthDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthDay", "birthDay", reader)
        8 -> avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl", "avatarUrl", reader)
        9 -> location1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location1", "location1", reader)
        10 -> location2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location2", "location2", reader)
        11 -> location3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location3", "location3", reader)
        // The count fields go through the string adapter, which also accepts JSON numbers in
        // string form, so "likeCount": 12 is stored as "12".
        12 -> likeCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "likeCount", reader)
        13 -> followCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followCount", "followCount",
            reader)
        14 -> fansCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansCount", "fansCount", reader)
        // isFollow must be a JSON boolean and verifyTag an int value; neither may be null.
        15 -> isFollow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow", "isFollow", reader)
        16 -> verifyTag = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyTag", "verifyTag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, nested objects included, are dropped, so extra
          // fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Missing keys are detected only after the closing brace is read. Any field never assigned
    // then fails construction with its name and the reader's path.
    reader.endObject()
    return SearchUser(
        userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
        birthYear = birthYear ?: throw Util.missingProperty("birthYear", "birthYear", reader),
        birthMonth = birthMonth ?: throw Util.missingProperty("birthMonth", "birthMonth", reader),
        birthDay = birthDay ?: throw Util.missingProperty("birthDay", "birthDay", reader),
        avatarUrl = avatarUrl ?: throw Util.missingProperty("avatarUrl", "avatarUrl", reader),
        location1 = location1 ?: throw Util.missingProperty("location1", "location1", reader),
        location2 = location2 ?: throw Util.missingProperty("location2", "location2", reader),
        location3 = location3 ?: throw Util.missingProperty("location3", "location3", reader),
        likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
        followCount = followCount ?: throw Util.missingProperty("followCount", "followCount", reader),
        fansCount = fansCount ?: throw Util.missingProperty("fansCount", "fansCount", reader),
        isFollow = isFollow ?: throw Util.missingProperty("isFollow", "isFollow", reader),
        verifyTag = verifyTag ?: throw Util.missingProperty("verifyTag", "verifyTag", reader)
    )
  }

  /**
   * A null value throws immediately; to write JSON null, the caller has to wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SearchUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written unconditionally, in the option-list order, so output from this method
    // carries each key fromJson requires.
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
    writer.name("avatarUrl")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("location1")
    stringAdapter.toJson(writer, value_.location1)
    writer.name("location2")
    stringAdapter.toJson(writer, value_.location2)
    writer.name("location3")
    stringAdapter.toJson(writer, value_.location3)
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
    writer.endObject()
  }

  /**
   * The capacity 32 is the exact length of "GeneratedJsonAdapter(SearchUser)": 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("SearchUser").append(')')
  }
}
