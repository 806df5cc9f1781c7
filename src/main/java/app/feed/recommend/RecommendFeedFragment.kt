/*
 * Shows a paged video feed in a ViewPager2. It is filled by the view model's primary feed and
 * extended with secondary pages when the last item is selected. The adapter's videoInfos list is
 * the shared state: both LiveData observers and the event handlers change it in place, and the
 * handlers also update live FeedItemPageFragment children directly. itemCount mirrors that list's
 * size and has to be refreshed after each change so that the load-more trigger fires on the real
 * last item. page resets to 0 on each primary load and is rolled back when a secondary load fails.
 */
package app.feed.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.feed.R
import app.feed.model.UpdateFeedEvents
import app.feed.model.UpdateFeedLikeEvents
import app.feed.model.ShieldUser
import app.network.user.LogoutUser
import app.ui.base.ViewCacheFragment
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.ui.recommend.RecommendFeedViewModel
import com.calvatro.comp.api.user.HandleFollowParams
import utils.statusbar.StatusBarUtils

/**
 * 推荐列表页
 *
 */
class RecommendFeedFragment : ViewCacheFragment() {
    private val feedViewModel: RecommendFeedViewModel by viewModels()
    /**
     * Falls back to 0 when there are no arguments or the key is absent; this value is passed as
     * the type to every feed load.
     */
    private val argType: Int by lazy { arguments?.getInt(ARG_TYPE_KEY) ?: 0 }
    private var total: Int = 0
    private var lastPosition = 0
    private var currentPosition = 0
    private var adapter: FeedVideoPagerAdapter? = null
    /**
     * Registers the logout listener before the views are built, so a logout reloads page 0 of the
     * feed.
     */
    override fun lazyInit() {
        receiveEvent<LogoutUser> {
            feedViewModel.loadPrimaryFeed(0, argType)
        }
        initViews()
    }

    private var itemCount: Int = 0

    private var page: Int = 0

    private fun initViews() {
        val viewPager = requireView().findViewById<ViewPager2>(R.id.recommendList).apply {
            offscreenPageLimit = 1
        }
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        refreshLayout.setOnRefreshListener {
            feedViewModel.loadPrimaryFeed(0, argType)
        }
        feedViewModel.primaryFeedData.observe(viewLifecycleOwner) {
            page = 0
            it?.let {
                it.data?.let { data ->
                    total = data.total
                    // The adapter is created only once. Later primary loads replace the contents
                    // of its list instead, so the list passed here is the one every event handler
                    // later changes.
                    if (adapter == null) {
                        adapter = FeedVideoPagerAdapter(
                            this@RecommendFeedFragment,
                            data.videos as ArrayList<FeedVideoInfo>
                        )
                        viewPager.adapter = adapter
                    } else {
                        adapter?.videoInfos?.let {
                            it.clear()
                            it.addAll(data.videos)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    // Must match the list size, because onPageSelected compares the selected
                    // position against itemCount - 1.
                    itemCount = adapter?.videoInfos?.size ?: 0
                    refreshLayout.isRefreshing = false
                }
            }

        }
        feedViewModel.secondaryFeedData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { data ->
                    adapter?.videoInfos?.addAll(data.videos)
                    adapter?.notifyDataSetChanged()
                    itemCount = adapter?.videoInfos?.size ?: 0
                }
            } else {
                // Undoes the increment made before the request. For example, if page 2 fails, page
                // returns to 1 and the next end-of-list trigger asks for page 2 again.
                page--
            }
        }
        feedViewModel.loadPrimaryFeed(0, argType)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                lastPosition = currentPosition
                currentPosition = position
                val list = childFragmentManager.fragments
                list.forEach {
                    val fragment = it as? FeedItemPageFragment ?: return@forEach
                    // 首次选中第一页时不标记自动播放
                    if (lastPosition != 0 || currentPosition != 0) {
                        // Only the child whose adapterPosition equals the newly selected page is
                        // marked for autoplay.
                        if (position == fragment.adapterPosition) {
                            fragment.setAutoPlayPending(true)
                        }
                    }
                }

                // 滚动到最后一位时开始加载更多的视频
                if (position == itemCount - 1) {
                    // With 10 items, selecting position 9 moves page from 0 to 1 and requests it.
                    // The appended items raise itemCount, which moves the next trigger to the new
                    // end.
                    page++
                    feedViewModel.loadSecondaryFeed(page, argType)
                }
            }
        })

        receiveEvent<UpdateFeedEvents> { lost ->
            // 根据 position 更新数据
            adapter?.apply {
                // Positions past the end of the current list are ignored and leave the data
                // unchanged.
                if (lost.position >= videoInfos.size) {
                    return@receiveEvent
                }
                videoInfos[lost.position].favorite = lost.isFavorite
            }
        }
        receiveEvent<UpdateFeedLikeEvents> { lost ->
            adapter?.apply {
                if (lost.position >= videoInfos.size) {
                    return@receiveEvent
                }
                // 根据 position 更新数据
                videoInfos[lost.position].like = lost.isLike
            }
        }


        receiveEvent<ShieldUser> { lost ->
            adapter?.apply {
                videoInfos.removeAt(lost.position)
                notifyDataSetChanged()
            }
            itemCount = adapter?.videoInfos?.size ?: 0
            val list = childFragmentManager.fragments
            list.forEach {
                val fragment = it as? FeedItemPageFragment ?: return@forEach
                // After one entry is removed, children placed after it lower their stored
                // adapterPosition by one so it still matches the list. The child showing the
                // removed video is left unchanged.
                if (lost.vid != fragment.getVideoId() && lost.position < fragment.adapterPosition) {
                    fragment.adapterPosition--
                }
            }
        }


        receiveEvent<HandleFollowParams> { lost ->
            //更新数据
            adapter?.apply {
                // Updates every video by that author, not just one position, so each of their
                // items shows the same follow state.
                videoInfos.forEach {
                    if (it.author.uid == lost.uid) {
                        it.follow = lost.isFollow
                    }
                }
            }
            val list = childFragmentManager.fragments
            list.forEach {
                val fragment = it as? FeedItemPageFragment ?: return@forEach
                // Live children are updated directly as well as through the data, so visible pages
                // reflect the change at once.
                if (lost.uid == fragment.getUserId()) {
                    fragment.setFollowState(lost.isFollow)
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_recommend_feed, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar setting is applied again each time this fragment
        // returns to the foreground.
        StatusBarUtils.setTransparentStatusBarOverlay(requireActivity(), false)
    }

    companion object {
        private const val ARG_TYPE_KEY = "type"

        /**
         * Stores type in the arguments bundle, where argType reads it back under the same key.
         */
        fun newInstance(type: Int) = RecommendFeedFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TYPE_KEY, type)
            }
        }
    }
}
