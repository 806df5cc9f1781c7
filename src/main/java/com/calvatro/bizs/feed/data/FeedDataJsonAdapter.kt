/*
 * Maps FeedData to and from a JSON object with hasMore, page and pagingItems. The list goes to the
 * adapter Moshi builds for List<FeedPagingItem>, which in turn uses the adapter Moshi resolves for
 * FeedPagingItem. All three fields are required: an explicit null fails inside the read loop, and
 * an absent key fails after endObject. Unknown keys are skipped along with their values.
 */
package com.calvatro.bizs.feed.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedDataJsonAdapter(moshi: Moshi): JsonAdapter<FeedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "page", "pagingItems")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasMore")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "page")

  /**
   * The parameterized type keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val listAdapter: JsonAdapter<List<FeedPagingItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedPagingItem::class.java),
      emptySet(), "pagingItems")

  override fun fromJson(reader: JsonReader): FeedData {
    // These locals are nullable so the code can tell an absent hasMore or page apart from false or
    // 0.
    var hasMore: Boolean? = null
    var page: Int? = null
    var pagingItems: List<FeedPagingItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
            "hasMore", reader)
        1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        // An empty array passes here, since only a null list is rejected.
        2 -> pagingItems = listAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pagingItems", "pagingItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedData(
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        pagingItems = pagingItems ?: throw Util.missingProperty("pagingItems", "pagingItems",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedData?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("pagingItems")
    listAdapter.toJson(writer, value_.pagingItems)
    writer.endObject()
  }

  /**
   * Capacity 30 is 21 characters for the prefix, 8 for FeedData and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FeedData").append(')') }
}
