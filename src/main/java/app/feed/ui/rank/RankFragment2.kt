/*
 * A fragment that shows ranked tracks as pages in a ViewPager with a tab strip above them.
 * initData observes the view model's track list before asking it to load. When a response carries
 * data, its tracks are added to one shared list, and both the pager adapter and the tab adapter
 * are built from that list. Login and logout events only refresh the tab adapter.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.data.TrackData
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.ui.base.tablayout.RecyclerTabLayout
import com.umeng.analytics.MobclickAgent
import app.feed.R
import app.feed.adapter.RankTabAdapter
import app.feed.adapter.TrackPagerAdapter
import app.network.user.LogoutUser
import app.ui.base.ViewCacheFragment
import utils.statusbar.StatusBarUtils

class RankFragment2 : ViewCacheFragment() {

    private val viewModel by viewModels<RankViewModel>()

    /**
     * Each response is appended to this list rather than replacing it, and both adapters hold this
     * same instance.
     */
    private val tracks by lazy { ArrayList<TrackData>() }
    /**
     * Stays null until the first data arrives, so the event handlers below do nothing before then.
     */
    private var tabAdapter: RankTabAdapter? = null

    override fun initData() {
        // A null response or null data leaves the screen untouched.
        viewModel.trackList.observe(viewLifecycleOwner, Observer<BaseResponse<List<TrackData>>> {
            it?.data?.let { list ->
                tracks.addAll(list)

                requireView().findViewById<ViewPager>(R.id.vp_rank).adapter =
                    TrackPagerAdapter(childFragmentManager, tracks)

                // This takes the same pager and list as the pager adapter, so tab positions match
                // page positions.
                tabAdapter = RankTabAdapter(
                    requireContext(),
                    requireView().findViewById<ViewPager>(R.id.vp_rank),
                    tracks
                )
                requireView().findViewById<RecyclerTabLayout>(R.id.tab_rank)
                    .setUpWithAdapter(tabAdapter)
            }
        })

        // This is called after observe, so the result reaches the observer registered above.
        viewModel.getTrackData()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rank, container, false)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTransparentStatusBarOverlay(requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MobclickAgent.onEvent(requireContext(), "show_listpage")

        // 监听登出通知
        receiveEvent<LogoutUser> {
            // Only the tabs are redrawn; the pages are not rebuilt.
            tabAdapter?.notifyDataSetChanged()
        }

        // 监听登录通知
        receiveEvent<String>("Login") {
            tabAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): RankFragment2 {
            return RankFragment2()
        }
    }
}
