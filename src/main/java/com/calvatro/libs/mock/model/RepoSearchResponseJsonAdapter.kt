/*
 * Converts RepoSearchResponse to and from JSON for Moshi. fromJson reads keys in any order, skips
 * unknown ones and records in a bit mask which properties it saw. When all three were present it
 * calls the primary constructor. Otherwise it calls the defaults-aware constructor through
 * reflection, which it looks up once and caches. toJson writes all three keys in a fixed order.
 */
package com.calvatro.libs.mock.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepoSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RepoSearchResponse>() {
  /**
   * Indexes match the when branches in fromJson: 0 is total_count, 1 is items and 2 is nextPage.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("total_count", "items", "nextPage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  private val repoListAdapter: JsonAdapter<List<Repo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Repo::class.java), emptySet(),
      "items")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nextPage")

  @Volatile
  private var constructorRef: Constructor<RepoSearchResponse>? = null

  override fun fromJson(reader: JsonReader): RepoSearchResponse {
    var total: Int = 0
    // Starts with all bits set, and reading a property clears its bit (bit 0 total, bit 1 items,
    // bit 2 nextPage), so any bit still set means that parameter takes its default.
    var mask0 = -1
    var items: List<Repo>? = null
    var nextPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
              "total_count", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          items = repoListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
          mask0 = mask0 and -3
        }
        2 -> {
          nextPage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Every property was read, so no defaults are needed
    return if (mask0 == -8) {
      RepoSearchResponse(
          total = total,
          items = items as List<Repo>,
          nextPage = nextPage
      )
    } else {
      // Example: a body with only total_count leaves the mask at -2, so the constructor fills
      // items and nextPage from their declared defaults.
      val localConstructor: Constructor<RepoSearchResponse> = this.constructorRef
          ?: RepoSearchResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          total,
          items,
          nextPage,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RepoSearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_count")
    intAdapter.toJson(writer, value.total)
    writer.name("items")
    repoListAdapter.toJson(writer, value.items)
    writer.name("nextPage")
    nullableIntAdapter.toJson(writer, value.nextPage)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RepoSearchResponse").append(')')
  }
}
