/*
 * Shows a two-column grid of videos from followed users, and falls back to a list of recommended
 * users when that feed comes back empty. Requests go through the shared VideoViewModel, and its
 * LiveData observers decide which list is visible, so the answer to each request drives the UI.
 * The state shared by the observers, the refresh listeners and the channel-bus subscriptions is
 * offsetPage (the next feed page), cursor (the recommended-user page) and the two has-more flags.
 * Login, logout and follow events from the channel bus reset these indices and request the first
 * feed page again.
 */
package app.feed.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.click.LoadMoreFooter
import app.click.PullRefreshHeader
import app.click.clickWithTrigger
import com.drake.channel.channelBus
import app.feed.adapter.FeedVideoAdapter
import app.feed.adapter.ItemSpacingDecoration
import app.feed.adapter.RecommendUserAdapter
import app.feed.inject.AppResources
import app.network.user.LogoutUser
import app.ui.base.ViewCacheFragment
import com.drake.channel.ChannelScope
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.calvatro.comp.api.user.HandleFollowParams
import com.calvatro.comp.api.user.RecommendFollow
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.liaoinstan.springview.widget.SpringView
import kotlinx.coroutines.launch
import storage.prefs.LoginPreference
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils

/**
 * 关注 Fragment
 *
 * 职责：
 * - 展示关注流信息，没有关注时展示推荐用户
 * - 展示视频数据展示 + 刷新、加载更多数据
 */
class TabFollowFragment : ViewCacheFragment() {
    /**
     * Stays null until the first feed response arrives. onResume treats null as "nothing loaded
     * yet", and the observer uses null to pick its first-load branch.
     */
    private var feedAdapter: FeedVideoAdapter? = null

    /**
     * onMoreClick moves to the next recommended-user page while the last response said more exist,
     * and otherwise wraps back to the start. For example, cursor 2 becomes 3 when isHaveNext was
     * true, and becomes 0 when it was false.
     */
    private val userAdapter: RecommendUserAdapter by lazy {
        RecommendUserAdapter(requireContext(), arrayListOf()).apply {
            listener = object : RecommendUserAdapter.UserActionListener {
                override fun onMoreClick() {
                    cursor = if (isRecommendUser) {
                        cursor + 1
                    } else {
                        0
                    }
                    viewModel.loadRecommendFollow(
                        uid = readUserUid(),
                        index = cursor
                    )
                }

                // A successful follow is handled by the followResult observer, which reloads the
                // feed from page 0.
                override fun onUserClick(uid: String) {
                    viewModel.followUser(FollowParams(uid, true))
                }
            }
        }
    }

    private val viewModel: VideoViewModel by viewModels()

    /**
     * Holds the page index for the next loadLatestVideos call. It is set to 0 before any fresh
     * load, and the feed observer reads 0 as "replace" rather than "append". The observer
     * increments it after every response that carries data.
     */
    private var offsetPage = 0
    // 推荐用户是否还有下一页
    private var isRecommendUser = true
    /**
     * Holds the page index for loadRecommendFollow. It is reset to 0 whenever the feed is reloaded
     * from scratch.
     */
    private var cursor = 0
    // 关注流是否还有下一页
    private var hasMoreFeed = false

    companion object {
        fun create(): TabFollowFragment = TabFollowFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(AppResources.LayoutIds.fragmentTabFollow, container, false)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTransparentStatusBarOverlay(requireActivity(), true)
        ImmersiveUtils.setImmersive(requireActivity())
        // The status bar styling is applied again on every resume. The feed reloads only when
        // isLoginChanged() is true or nothing has been loaded, and onUserChanged itself does
        // nothing while logged out.
        if (isLoginChanged() || feedAdapter == null) onUserChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the login prompt follows the stored login state here; which list is visible is
        // decided later by the feed observer.
        updateLoginLayout()
        setupRecyclerViews()
        requireView().run {
            val rvNotFocus = findViewById<RecyclerView>(AppResources.ViewIds.rvNotFocus)
            // This runs after setupRecyclerViews, so the list already has its LinearLayoutManager
            // when it gets the adapter.
            rvNotFocus?.adapter = userAdapter
        }
        requireView().findViewById<RoundBackGround>(AppResources.ViewIds.loginButton).clickWithTrigger {
            ARouter.getInstance().build("/user/login").navigation()
        }

        // 退出登录
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                if (bus.event is LogoutUser) {
                    requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutLogin).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(AppResources.ViewIds.rvNotFocus).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(AppResources.ViewIds.rvFollow).visibility = View.GONE
                    userAdapter.clearUsers()
                    feedAdapter?.clearVideos()
                }
            }
        }

        // 用户登录
        val loginTags = arrayOf("Login")
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                // Only String events whose tag is "Login" count here. Resetting offsetPage and
                // cursor first makes the coming response replace the feed instead of appending to
                // it.
                if (bus.event is String && loginTags.contains(bus.tag)) {
                    requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutLogin).visibility = View.GONE
                    offsetPage = 0
                    cursor = 0
                    viewModel.loadLatestVideos(offsetPage)
                }
            }
        }

        // 关注某个用户
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                val event = bus.event
                // Only follow actions count, not unfollows. The feed is reloaded only while it is
                // empty, that is, while recommendations are showing. Nothing happens before
                // feedAdapter exists.
                if (event is HandleFollowParams && event.isFollow) {
                    feedAdapter?.let {
                        if (it.feedVideos.isEmpty()) {
                            offsetPage = 0
                            viewModel.loadLatestVideos(offsetPage)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Restarts both paging indices and requests the first feed page, but only for a logged-in
     * user.
     */
    fun onUserChanged() {
        if (isLoggedIn()) {
            offsetPage = 0
            cursor = 0
            viewModel.loadLatestVideos(offsetPage)
        }
    }

    private fun updateLoginLayout() {
        val layoutLogin = requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutLogin)
        if (isLoggedIn()) {
            layoutLogin.visibility = View.GONE
        } else {
            layoutLogin.visibility = View.VISIBLE
        }
    }

    private fun readUserUid(): String = LoginPreference.instance.getString("userUid") ?: ""

    /**
     * The elvis operator turns a null from the preference into false.
     */
    private fun isLoggedIn(): Boolean = LoginPreference.instance.getBoolean("loginState", false) ?: false

    private fun setupRecyclerViews() {
        requireView().run {
            //没有关注，默认推荐用户
            val rvNotFocus = findViewById<RecyclerView>(AppResources.ViewIds.rvNotFocus)
            rvNotFocus?.layoutManager = LinearLayoutManager(requireContext())

            val rvFollow = findViewById<RecyclerView>(AppResources.ViewIds.rvFollow)
            val layoutManager = GridLayoutManager(requireContext(), 2)
            rvFollow?.layoutManager = layoutManager
            rvFollow?.addItemDecoration(
                ItemSpacingDecoration(
                    requireContext(),
                )
            )
            val svFollow = findViewById<SpringView>(AppResources.ViewIds.svFollow)
            svFollow?.setHeader(PullRefreshHeader(requireContext()))
            svFollow?.setFooter(LoadMoreFooter())
            // Pull-to-refresh restarts at page 0. Load-more sends a request only while hasMoreFeed
            // is true.
            svFollow?.setListener(object : SpringView.OnFreshListener {
                override fun onRefresh() {
                    offsetPage = 0
                    viewModel.loadLatestVideos(offsetPage)
                }

                override fun onLoadmore() {
                    if (hasMoreFeed) {
                        viewModel.loadLatestVideos(offsetPage)
                    }
                }
            })

            // The refresh and load animations are stopped first, whatever the response contains.
            viewModel.videoFeedPage.observe(viewLifecycleOwner) { response ->
                svFollow?.onFinishFreshAndLoad()
                response?.data?.let { feedVideoList: FeedVideoList ->
                    if (feedAdapter == null) {
                        // On the first response, the adapter is built directly from the response's
                        // list. An empty first page shows the recommended-user list and requests
                        // its current cursor page.
                        feedAdapter = FeedVideoAdapter(
                            requireContext(),
                            feedVideoList.videos as ArrayList<FeedVideoInfo>,
                        )
                        rvFollow?.adapter = feedAdapter
                        if (feedVideoList.videos.isEmpty()) {
                            rvNotFocus?.visibility = View.VISIBLE
                            rvFollow?.visibility = View.GONE
                            viewModel.loadRecommendFollow(uid = readUserUid(), index = cursor)
                        } else {
                            rvNotFocus?.visibility = View.GONE
                            rvFollow?.visibility = View.VISIBLE
                        }
                    } else {
                        // On later responses, a non-empty page 0 replaces the grid and a non-empty
                        // later page is appended. An empty page 0 clears the grid, restarts
                        // recommendations from cursor 0 and shows them. An empty later page leaves
                        // both lists unchanged.
                        if (feedVideoList.videos.isNotEmpty()) {
                            if (offsetPage == 0) {
                                rvNotFocus?.visibility = View.GONE
                                rvFollow?.visibility = View.VISIBLE
                                feedAdapter?.replaceVideos(feedVideoList.videos)
                            } else {
                                feedAdapter?.addVideos(feedVideoList.videos)
                            }
                        } else {
                            if (offsetPage == 0) {
                                feedAdapter?.clearVideos()
                                cursor = 0
                                viewModel.loadRecommendFollow(uid = readUserUid(), index = cursor)
                                rvNotFocus?.visibility = View.VISIBLE
                                rvFollow?.visibility = View.GONE
                            }
                        }
                    }
                    feedAdapter?.let {
                        // More pages exist while the adapter holds fewer items than total. For
                        // example, with total 25, holding 20 items sets hasMoreFeed to true. After
                        // a page of 5 arrives, 25 >= 25 sets it to false and hides the footer
                        // progress.
                        if (it.feedVideos.size >= feedVideoList.total) {
                            hasMoreFeed = false
                            svFollow?.getFooter(LoadMoreFooter::class.java)?.hideProgress()
                        } else {
                            hasMoreFeed = true
                        }
                    }
                    // The index advances after every page, including empty ones. For example, a
                    // refresh requests page 0, the response moves offsetPage to 1, and the next
                    // load-more requests page 1. The adapter gets copies of the page and total.
                    offsetPage += 1
                    feedAdapter?.currentPage = offsetPage
                    feedAdapter?.totalCount = feedVideoList.total
                }
            }

            //推荐关注用户
            viewModel.recommendFollow.observe(viewLifecycleOwner) { response ->
                response.data?.let { recommendFollow: RecommendFollow ->
                    isRecommendUser = recommendFollow.isHaveNext
                    // isHaveNext, stored just before this call, decides whether the next "more"
                    // click advances cursor or wraps it to 0.
                    userAdapter.updateUsers(recommendFollow.userList)
                }
            }

            // On errCode 0, both indices are reset and the grid is cleared before page 0 is
            // requested. Because feedAdapter already exists, the response goes to the replace
            // branch if it is non-empty, and to the recommendation branch if it is empty.
            viewModel.followResult.observe(viewLifecycleOwner) { response ->
                if (response.errCode == 0) {
                    offsetPage = 0
                    cursor = 0
                    feedAdapter?.clearVideos()
                    viewModel.loadLatestVideos(offsetPage)
                }
            }
        }
    }
}
