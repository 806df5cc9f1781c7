/*
 * Reads and writes SynthesizeSearchResult as a JSON object with videos, users and locations keys.
 * Each key is parsed by its own list adapter, obtained from Moshi in the constructor. No key is
 * required and no null check is made, so a missing list stays null. Unknown keys are skipped, and
 * a repeated key keeps its last value.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SynthesizeSearchResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SynthesizeSearchResult>() {
  /**
   * The order of names here fixes the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("videos", "users", "locations")

  private val videosAdapter: JsonAdapter<List<SearchVideo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchVideo::class.java),
      emptySet(), "videos")

  private val usersAdapter: JsonAdapter<List<SearchUser>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchUser::class.java),
      emptySet(), "users")

  private val locationsAdapter: JsonAdapter<List<SearchLocation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchLocation::class.java),
      emptySet(), "locations")

  override fun fromJson(reader: JsonReader): SynthesizeSearchResult {
    var videos: List<SearchVideo>? = null
    var users: List<SearchUser>? = null
    var locations: List<SearchLocation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> videos = videosAdapter.fromJson(reader)
        1 -> users = usersAdapter.fromJson(reader)
        2 -> locations = locationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SynthesizeSearchResult(
        videos = videos,
        users = users,
        locations = locations
    )
  }

  override fun toJson(writer: JsonWriter, value_: SynthesizeSearchResult?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written unconditionally, so null lists still produce their key and are handed
    // to their adapters.
    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)
    writer.name("users")
    usersAdapter.toJson(writer, value_.users)
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 + 22 + 1 characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("SynthesizeSearchResult").append(')') }
}
