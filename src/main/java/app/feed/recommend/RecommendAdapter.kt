/*
 * A single-view-type PagingDataAdapter in which every item is shown by FeedVideoViewHolder.
 * DIFF_CALLBACK uses equals for both identity and contents. Any change that equals detects
 * therefore counts as a different item rather than an updated one.
 */
package app.feed.recommend

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.base.holder.BaseItemViewHolder
import com.calvatro.bizs.feed.data.FeedPagingItem
import app.feed.holder.FeedVideoViewHolder

class RecommendAdapter : PagingDataAdapter<FeedPagingItem, BaseItemViewHolder<FeedPagingItem>>(
    RecommendAdapter.DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: BaseItemViewHolder<FeedPagingItem>, position: Int) {
        // getItem returns null for a placeholder not yet loaded, and the holder then keeps
        // whatever it was last bound to.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemViewHolder<FeedPagingItem> {
        return FeedVideoViewHolder.create(parent)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedPagingItem>() {
            override fun areItemsTheSame(oldPagingItem: FeedPagingItem, newPagingItem: FeedPagingItem): Boolean {
                return oldPagingItem == newPagingItem
            }

            override fun areContentsTheSame(oldPagingItem: FeedPagingItem, newPagingItem: FeedPagingItem): Boolean {
                return oldPagingItem == newPagingItem
            }
        }
    }


}
