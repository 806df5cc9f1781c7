/*
 * Shows the paged recommend feed in a ViewPager2 with pull-to-refresh. onViewCreated runs
 * setupViews, which creates the adapter, hands the pager to a video manager, and ties the refresh
 * spinner to the adapter's refresh load state. It then feeds each PagingData from the view model
 * into the adapter. A swipe calls adapter.refresh, and the resulting load states turn the spinner
 * back off.
 */
package app.feed.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.log.LocalLogDelegate
import app.ui.base.ViewCacheFragment
import com.calvatro.bizs.feed.R
import com.calvatro.bizs.feed.ui.recommend.FeedRecommendViewModel
import com.calvatro.camp.videoplayer.gsyplayer.ViewPage2VideoManager

class FeedRecommendFragment : ViewCacheFragment() {

    private val viewModel: FeedRecommendViewModel by viewModels()
    /**
     * Assigned only in setupViews, which is why refreshAdapter checks isInitialized.
     */
    private lateinit var adapter: RecommendAdapter


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed_recommend, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        adapter = RecommendAdapter()
        requireView().findViewById<ViewPager2>(R.id.recommendList).adapter = adapter

        // The manager is given the fragment's lifecycle and the same pager the adapter was set on.
        val viewPage2VideoManager = ViewPage2VideoManager(lifecycle)
        viewPage2VideoManager.setViewPager(requireView().findViewById<ViewPager2>(R.id.recommendList))

        // Only the refresh state is read. A pull-to-refresh goes Loading (spinner on, toast), then
        // NotLoading (spinner off), or Error (spinner off, error toast).
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.Error) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
                Toast.makeText(context, "Refresh Error", Toast.LENGTH_SHORT).show()
            } else if (it.refresh is LoadState.Loading) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = true
                Toast.makeText(context, "Refresh Loading", Toast.LENGTH_SHORT).show()
            } else {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing = false
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Each
        // emitted PagingData replaces what the adapter showed before.
        viewModel.getFeedPagingLiveData().observe(viewLifecycleOwner) { pagingData ->
            LocalLogDelegate.d("FeedRecommendFragment", "submitData")
            adapter.submitData(lifecycle, pagingData)
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).apply {
            setOnRefreshListener {
                refreshAdapter()
            }
        }
    }

    companion object {
        fun create(): FeedRecommendFragment {
            return FeedRecommendFragment()
        }
    }

    private fun refreshAdapter() {
        // Guards a refresh that fires before setupViews has created the adapter.
        if (::adapter.isInitialized) {
            adapter.refresh()
        }
    }

}
