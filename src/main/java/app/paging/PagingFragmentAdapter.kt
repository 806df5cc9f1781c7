package app.paging

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.annotation.IntRange
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.paging.CombinedLoadStates
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 基于[FragmentStateAdapter]实现的分页碎片轮播适配器
 */
open abstract class PagingFragmentAdapter<T : PagedItem, VF : PagingFragment> : FragmentStateAdapter {

    // <editor-fold desc="Dispatchers">
    // The main thread dispatcher that will be used across
    // the adapter for displaying paging data.
    private val mainDispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

    // The worker dispatcher on which changes are
    // asynchronously computed.
    private val workerDispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
    // </editor-fold>

    private val diffCallback: ItemDiffCallback<T> = ItemDiffCallback()

    /**
     * AdapterListUpdateCallback turns computed list changes into this adapter's notify calls.
     */
    private val differ: AsyncPagingDataDiffer<T> =
        AsyncPagingDataDiffer(
            diffCallback,
            AdapterListUpdateCallback(this),
            mainDispatcher,
            workerDispatcher,
        )

    constructor(fragment: Fragment) : super(fragment)

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    fun getItem(@IntRange(from = 0) position: Int): T? =
        differ.getItem(position)

    /**
     * Attempt a retry operation.
     */
    fun retry() = differ.retry()

    /**
     * Add a listener to observe the loading state of the adapter.
     *
     * @param listener called with the current [CombinedLoadStates].
     */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) =
        differ.addLoadStateListener(listener)

    /**
     * Refresh the data presented by this adapter.
     *
     * @see addLoadStateListener
     */
    fun refresh() = differ.refresh()

    /**
     * Submit a new generation of data to be presented by this adapter.
     *
     * @param pagingData [PagingData] of new data to be presented.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    fun submitDataWithLifecycle(
        lifecycle: Lifecycle,
        pagingData: PagingData<T>,
    ) {
        differ.submitData(lifecycle, pagingData)
    }

    /**
     * FragmentStateAdapter asks this when deciding which saved fragments to keep. It scans every
     * item, so cost grows with list size, and null entries never match.
     */
    override fun containsItem(itemId: Long): Boolean {
        return differ.snapshot().any { it?.getItemId() == itemId }
    }

    override fun getItemCount(): Int {
        return differ.itemCount
    }

    override fun getItemId(position: Int): Long {
        // Positions with no loaded item report -1. No real item should use -1 as its id, or
        // containsItem could match it.
        return getItem(position)?.getItemId() ?: -1
    }

    /**
     * Remove a listener that observes the loading state of the adapter.
     *
     * @see [addLoadStateListener]
     */
    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    /**
     * 获得碎片
     */
    abstract fun getFragment(position: Int): VF

    /**
     * Sends DiffUtil's identity and content checks to PagedItem, so each item type defines its own
     * equality.
     */
    class ItemDiffCallback<T : PagedItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) =
            oldItem.isItemSame(newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T) =
            oldItem.isContentSame(newItem)
    }
}
