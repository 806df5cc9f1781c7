/*
 * Shows a paged, pull-to-refresh product list with a banner carousel and follow buttons, driven by
 * RankViewModel. SpringView refresh and load-more callbacks request a page by index. LiveData
 * observers build the FeedAdapter on the first result and later replace or append items. Follow
 * taps go to the view model, and successful results update the row saved in clickedPosition. The
 * page counter is shared: requests read it, and each result with data advances it.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.inject.AppResources
import app.click.LoadMoreFooter
import app.click.PullRefreshHeader
import app.feed.adapter.FeedAdapter
import app.ui.base.ViewCacheFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.data.BannerData
import com.calvatro.bizs.feed.data.MatchProductInfo
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.calvatro.comp.api.model.Author
import com.liaoinstan.springview.widget.SpringView
import storage.prefs.LoginPreference

/**
 * 帮助农场列表：加载赛道的产品列表 + Banner轮播。
 * 通过 trackCode 区分赛道。
 */
class HelpFarmFragment : ViewCacheFragment() {


    /**
     * Returning this fragment scopes the view model to this fragment's own ViewModelStore rather
     * than the activity's.
     */
    private val ownerProducer: () -> Fragment = { this }
    private val rankViewModel by createViewModelLazy(RankViewModel::class, { ownerProducer().viewModelStore })

    /** 赛道Code，从 Arguments 读取 */
    private val trackCode: String by lazy {
        // A missing arguments bundle or key yields an empty string, which is passed on unchanged
        // to the adapter and the banner request.
        arguments?.getString(KEY_TRACK_CODE) ?: ""
    }

    private var adapter: FeedAdapter? = null
    /**
     * Index of the next page to request; refresh sets it to 0 and each result with data adds one.
     */
    private var page = 0
    /**
     * Row of the most recent follow tap, -1 before any tap; a second tap before the first result
     * arrives overwrites it.
     */
    private var clickedPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(AppResources.LayoutIds.fragment_help_farm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(AppResources.ViewIds.rv_help_farm).layoutManager = layoutManager

        requireView().findViewById<SpringView>(AppResources.ViewIds.spring_help_farm).apply {
            header = PullRefreshHeader(requireContext())
            footer = LoadMoreFooter()
        }

        // Load-more only requests once the adapter exists, so it does nothing until the first page
        // has arrived.
        requireView().findViewById<SpringView>(AppResources.ViewIds.spring_help_farm).setListener(object : SpringView.OnFreshListener{
            override fun onLoadmore() {
                adapter?.let {
                    rankViewModel.getTopicRankWeek(page)
                }
            }

            override fun onRefresh() {
                // Resetting to 0 makes the observer take its replace branch instead of appending.
                page = 0
                rankViewModel.getTopicRankWeek(page)
            }
        })
    }

    override fun observeData() {
        rankViewModel.topicRankWeekData.observe(viewLifecycleOwner) { result ->
            requireView().findViewById<SpringView>(AppResources.ViewIds.spring_help_farm).onFinishFreshAndLoad()
            // A result without data leaves the list and page unchanged, though the spring
            // animation above has already been stopped.
            result?.data?.let { data ->
                if (adapter == null) {
                    // The first page creates the adapter with an empty banner list; banners arrive
                    // later through updateBanners.
                    adapter = FeedAdapter(
                        requireContext(),
                        data.videos as ArrayList<MatchProductInfo>,
                        ArrayList<BannerData>(),
                        lifecycle,
                        trackCode
                    ).apply {
                        listener = object : FeedAdapter.OnFollowClickListener {
                            override fun onFollowClick(author: Author, position: Int, isFollow: Boolean) {
                                // Logged-out taps open the login route; logged-in taps choose
                                // unfollow or follow from the current isFollow state.
                                if (readLoginState()) {
                                    clickedPosition = position
                                    val params = FollowParams(author.uid, isFollow)
                                    if (isFollow) {
                                        rankViewModel.unFollow(params)
                                    } else {
                                        rankViewModel.follow(params)
                                    }
                                } else {
                                    ARouter.getInstance().build("/user/login").navigation()
                                }
                            }
                        }
                    }
                    // Banners are requested only here, once when the adapter is created, and not
                    // again on refresh.
                    requireView().findViewById<RecyclerView>(AppResources.ViewIds.rv_help_farm).adapter = adapter

                    // 首次加载成功后，获取该赛道的Banner列表
                    rankViewModel.loadTrackBannerList(trackCode)
                } else {
                    // Example: the first result creates the adapter and page becomes 1; load-more
                    // requests 1, appends, and page becomes 2; refresh requests 0, replaces, and
                    // page becomes 1.
                    if (page == 0) {
                        adapter!!.setProducts(data.videos)
                    } else {
                        adapter!!.addProducts(data.videos)
                    }
                }
                page++
            }
        }
        // The first page is requested only after its observer is registered.
        rankViewModel.getTopicRankWeek(page)

        rankViewModel.bannerList.observe(viewLifecycleOwner) { result ->
            result?.data?.let {
                adapter?.updateBanners(it)
            }
        }

        // Only errCode 0 updates the row at clickedPosition; a null result or other code leaves it
        // unchanged.
        rankViewModel.unfollowResult.observe(viewLifecycleOwner) { result ->
            if (result?.errCode == 0) {
                adapter?.setFollowStatus(true, clickedPosition)
            }
        }
        rankViewModel.followResult.observe(viewLifecycleOwner) { result ->
            if (result?.errCode == 0) {
                adapter?.setFollowStatus(false, clickedPosition)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A missing preference or a null return counts as logged out.
     */
    private fun readLoginState(): Boolean = LoginPreference.instance.getBoolean(
        "loginState", false
    ) ?: false

    companion object {
        private const val KEY_TRACK_CODE = "track_code"

        /** 创建帮助农场Fragment实例，通过 [trackCode] 区分赛道。 */
        fun newInstance(trackCode: String): HelpFarmFragment {
            // The track code is stored in arguments, which Android restores when it recreates the
            // fragment.
            val fragment = HelpFarmFragment()
            val args = Bundle()
            args.putString(KEY_TRACK_CODE, trackCode)
            fragment.arguments = args
            return fragment
        }
    }
}
