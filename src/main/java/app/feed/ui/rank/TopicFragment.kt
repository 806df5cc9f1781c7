/*
 * Shows hot topic tags, with a banner section, for the track code given at creation.
 * observeViewModel asks for the topics and then watches them. The first non-null tag list builds
 * and attaches the adapter and requests the banners for the track code. Later lists update the
 * topics, and pull-to-refresh fetches them again. There is no paging.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.PullRefreshHeader
import app.feed.adapter.TopicBannerAdapter
import app.feed.inject.AppResources
import app.ui.base.ViewCacheFragment
import com.calvatro.bizs.feed.data.HotTopicTag
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.liaoinstan.springview.widget.SpringView

class TopicFragment : ViewCacheFragment() {
    companion object {
        private const val TRACK_CODE_KEY = "track_code"

        /**
         * The track code is stored in the fragment arguments, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(trackCode: String): TopicFragment {
            val args = Bundle()
            val fragment = TopicFragment()
            args.putString(TRACK_CODE_KEY, trackCode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read on first use; if the argument is missing, this is an empty string.
     */
    private val trackCode by lazy {
        arguments?.getString(TRACK_CODE_KEY).orEmpty()
    }

    private val viewModel: RankViewModel by viewModels()
    private var adapter: TopicBannerAdapter? = null

    override fun observeViewModel() {
        // The request is sent before the observer is added; LiveData gives a new observer its
        // latest value, so a result that arrives early is still seen.
        viewModel.getHotTopics()
        viewModel.hotTopicData.observe(viewLifecycleOwner) {
            requireView().findViewById<SpringView>(AppResources.ViewIds.spring_topic).onFinishFreshAndLoad()
            val rank = it?.data
            // Results with null data or null tags change nothing, but the spinner above has
            // already stopped.
            if (rank != null && rank.tags != null) {
                if (adapter == null) {
                    adapter = TopicBannerAdapter(requireContext(), rank.tags as ArrayList<HotTopicTag>, arrayListOf(), lifecycle)
                    requireView().findViewById<RecyclerView>(AppResources.ViewIds.rv_topic).adapter = adapter
                    // Banners are requested once, when the adapter first exists; any later refresh
                    // updates only the topics.
                    viewModel.loadTrackBannerList(trackCode)
                } else {
                    adapter?.updateTopics(rank.tags)
                }
            }
        }
        // A banner result that comes while adapter is null is dropped by the safe call.
        viewModel.bannerList.observe(viewLifecycleOwner) {
            it?.data?.let { bannerList ->
                adapter?.updateBanners(bannerList)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.LayoutIds.fragment_hot_topic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(AppResources.ViewIds.rv_topic).run {
            setLayoutManager(layoutManager)
        }
        requireView().findViewById<SpringView>(AppResources.ViewIds.spring_topic).run {
            setHeader(PullRefreshHeader(requireContext()))
            // Only the pull-to-refresh header stays active.
            setEnableFooter(false)
            setListener(object : SpringView.OnFreshListener {
                override fun onRefresh() {
                    viewModel.getHotTopics()
                }

                override fun onLoadmore() {
                    // The footer is disabled, so there is nothing more to load
                }
            })
        }
    }
}
