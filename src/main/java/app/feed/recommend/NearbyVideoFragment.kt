/*
 * Shows videos in a two-column grid fed by VideoViewModel. refreshData asks the view model for
 * videos with argument 0. onViewCreated sets up the grid and spacing, then observes videoFeed for
 * the lifetime of the view, so results only reach the list while the view exists. rv_nearby is
 * looked up from the view on each use, so it works only between onCreateView and onDestroyView.
 */
package app.feed.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.ViewCacheFragment
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.calvatro.comp.api.model.BaseResponse
import androidx.recyclerview.widget.RecyclerView

class NearbyVideoFragment : ViewCacheFragment() {

    companion object {
        fun newInstance(): NearbyVideoFragment {
            return NearbyVideoFragment()
        }
    }

    private val viewModel by viewModels<VideoViewModel>()

    /**
     * requireView throws when no view exists, so reading this before onCreateView returns or after
     * the view is destroyed fails.
     */
    private val rv_nearby get() = requireView().findViewById<RecyclerView>(R.id.rv_nearby)

    override fun refreshData() {
        viewModel.loadRecommendVideos(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.recommend_multi_video_list_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv_nearby.layoutManager = GridLayoutManager(requireContext(), 2)
        rv_nearby.addItemDecoration(SpaceItemDecoration(requireContext()))
        // Each response with a non-null video list builds a new adapter and replaces the old one.
        // A response with null data or videos leaves the previous list showing.
        viewModel.videoFeed.observe(viewLifecycleOwner, Observer<BaseResponse<FeedVideoList>> { response ->
            val videos = response?.data?.videos
            if (videos != null) {
                // The list is cast to ArrayList, so this step expects the response to carry an
                // ArrayList at runtime.
                val adapter = FeedVideoListAdapter(
                    requireContext(),
                    videos as ArrayList<FeedVideoInfo>
                )
                rv_nearby.adapter = adapter
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
