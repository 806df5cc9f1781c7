/*
 * Shows a paged ranking of users, with a banner section above it, in a list that supports
 * pull-to-refresh and load-more. observeViewModel subscribes to the banner and rank data and asks
 * for the first page. The first non-null rank result builds and attaches the adapter and only then
 * requests banners. Later results replace the users when page is 0 and append them otherwise. The
 * page counter is shared by the rank observer and the refresh and load-more listeners.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.LoadMoreFooter
import app.click.PullRefreshHeader
import app.feed.adapter.HotRankAdapter2
import app.feed.inject.AppResources
import app.ui.base.ViewCacheFragment
import app.ui.dialog.ShareRankDialog
import com.calvatro.bizs.feed.data.HotRankUser
import com.calvatro.bizs.feed.ui.activity.UserProfileActivity
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.liaoinstan.springview.widget.SpringView
import com.umeng.analytics.MobclickAgent

class RankFragment3 : ViewCacheFragment() {
    companion object {
        fun create(): RankFragment3 {
            return RankFragment3()
        }
    }

    private val viewModel: RankViewModel by viewModels()
    private var adapter: HotRankAdapter2? = null
    /**
     * Index of the next page to request. For example, the first result for page 0 raises it to 1,
     * so load-more asks for page 1 and then page 2; a refresh sets it back to 0, so the next
     * result replaces the list instead of appending.
     */
    private var page = 0

    /**
     * Lazy, so the dialog and requireActivity are first touched on a click, while the fragment is
     * attached.
     */
    private val shareRankDialog by lazy {
        ShareRankDialog(requireActivity())
    }

    override fun observeViewModel() {
        viewModel.hotBannerList.observe(viewLifecycleOwner) {
            it?.data?.let { bannerList ->
                adapter?.replaceBanners(bannerList)
            }
        }
        viewModel.hotRankData.observe(viewLifecycleOwner) {
            // The spinner is stopped on every emission, even one with null data, so the header or
            // footer never stays stuck loading.
            requireView().findViewById<SpringView>(AppResources.ViewIds.sv_rank_hot).onFinishFreshAndLoad()
            val hotRank = it?.data
            if (hotRank != null) {
                // The first result builds the adapter with no banners; banners are requested only
                // after it exists, because the banner observer skips results while adapter is
                // null.
                if (adapter == null) {
                    adapter = HotRankAdapter2(requireContext(), hotRank.users as ArrayList<HotRankUser>, arrayListOf(), lifecycle)
                    adapter?.itemListener = (object : HotRankAdapter2.RankItemListener {
                        override fun onUidSelected(uid: String) {
                            UserProfileActivity.startProfile(requireContext(), uid)
                        }

                        override fun onUserItemClick(user: HotRankUser, position: Int) {
                            // The list position is passed to the dialog as text.
                            shareRankDialog.show(user.userName, position.toString())
                            MobclickAgent.onEvent(requireContext(), "click_weekshare")
                        }
                    })
                    requireView().findViewById<RecyclerView>(AppResources.ViewIds.rv_hot_rank).adapter = adapter
                    viewModel.loadBannerList()
                } else {
                    if (page == 0) {
                        adapter?.replaceUsers(hotRank.users)
                    } else {
                        adapter?.appendUsers(hotRank.users)
                    }
                }
                // The counter moves on only when data arrived, so after a null result the same
                // page is asked for again.
                page++
            }
        }

        // Asks for the page held by the counter, which is 0 unless results have already been
        // counted.
        viewModel.getHotRank(page)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.LayoutIds.fragment_hot_rank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(AppResources.ViewIds.rv_hot_rank).run {
            setLayoutManager(layoutManager)
        }

        requireView().findViewById<SpringView>(AppResources.ViewIds.sv_rank_hot).run {
            setHeader(PullRefreshHeader(requireContext()))
            setFooter(LoadMoreFooter())
            setListener(object : SpringView.OnFreshListener {
                override fun onLoadmore() {
                    // Before the first page arrives there is nothing to extend, so load-more does
                    // nothing.
                    if (adapter != null) {
                        viewModel.getHotRank(page)
                    }
                }

                override fun onRefresh() {
                    // Resetting first makes the coming result replace the users rather than append
                    // them.
                    page = 0
                    viewModel.getHotRank(page)
                }
            })
        }
    }
}
