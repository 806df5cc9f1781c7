/*
 * Describes one feed entry for a paged list, holding an id, a paging id, a name, a star value and
 * an optional Video, and lets it pass through a Parcel. The paging diff matches items by id only,
 * while the list's stable item id comes from pagingId. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order.
 */
package com.calvatro.bizs.feed.data

import android.os.Parcel
import android.os.Parcelable
import com.calvatro.comp.api.model.Video
import app.paging.PagedItem

data class FeedPagingItem(
        val id: String,
        val pagingId: Long,
        val name: String,
        val star: Int,
        val video: Video?
) : PagedItem, Parcelable {

    /**
     * Only id is compared, the same check as isItemSame, so items with the same id but a different
     * name, star or video count as unchanged content.
     */
    override fun isContentSame(otherItem: PagedItem): Boolean {
        return if (otherItem is FeedPagingItem) {
            otherItem.id == id
        } else {
            false
        }
    }

    override fun isItemSame(otherItem: PagedItem): Boolean {
        return if (otherItem is FeedPagingItem) {
            otherItem.id == id
        } else {
            false
        }
    }

    override fun getItemId(): Long {
        return pagingId
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeLong(pagingId)
        writeString(name)
        writeInt(star)
        // video may be null; writeParcelable stores its class name so that readParcelable below
        // can rebuild it or return null.
        writeParcelable(video, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedPagingItem> = object : Parcelable.Creator<FeedPagingItem> {
            // The reads must follow the exact order and types used in writeToParcel, or later
            // fields are read from the wrong bytes.
            override fun createFromParcel(source: Parcel): FeedPagingItem = FeedPagingItem(
                    source.readString(),
                    source.readLong(),
                    source.readString(),
                    source.readInt(),
                    source.readParcelable(FeedPagingItem::class.java.classLoader)
            )
            override fun newArray(size: Int): Array<FeedPagingItem?> = arrayOfNulls(size)
        }
    }
}
