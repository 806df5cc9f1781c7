/*
 * Shows the results of a location search as a list, switching a MultiStateView between error,
 * empty and content states. The initial keyword comes from the fragment arguments, and lazyInit
 * asks VideoViewModel for page 0. It then renders whatever locationSearch emits. Later searches
 * arrive as SearchLocationParams events on the channel bus; each one replaces the stored keyword
 * and starts a new search. lazyInit uses requireView and viewLifecycleOwner, so it only works once
 * onViewCreated has run.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.clickWithTrigger
import app.feed.R
import app.feed.adapter.LocationAdapter
import app.ui.base.ViewCacheFragment
import com.drake.channel.ChannelScope
import com.calvatro.bizs.feed.api.SearchLocationParams
import com.calvatro.bizs.feed.data.SearchLocation
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.kennyc.view.MultiStateView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class SearchLocationFragment : ViewCacheFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment rather than shared with the
     * host activity.
     */
    private val viewModel: VideoViewModel by viewModels()

    /**
     * Last keyword searched; the error view's retry button reads it, so both the arguments and the
     * bus events keep it current.
     */
    private var word = ""

    /**
     * Built on the first result that has a location list, then reused through updateLocations, so
     * the RecyclerView keeps a single adapter.
     */
    private var adapter: LocationAdapter? = null

    companion object {
        private const val KEY_WORD = "word"

        /**
         * The keyword is stored in the arguments Bundle so lazyInit can read it back, including
         * after the fragment is recreated.
         */
        fun newInstance(word: String): SearchLocationFragment {
            val fragment = SearchLocationFragment()
            val args = Bundle()
            args.putString(KEY_WORD, word)
            fragment.arguments = args
            return fragment
        }
    }

    override fun lazyInit() {
        viewModel.locationSearch.observe(viewLifecycleOwner) { it ->
            val result = it?.data
            // Null data shows the error state, whose button triggers a retry.
            if (result == null) {
                requireView().findViewById<MultiStateView>(R.id.msv_app).viewState = MultiStateView.ViewState.ERROR
            } else {
                // A null location list returns early and leaves the current view state unchanged.
                val locationList = result.locations ?: return@observe
                if (locationList.isEmpty()) {
                    requireView().findViewById<MultiStateView>(R.id.msv_app).viewState = MultiStateView.ViewState.EMPTY
                } else {
                    requireView().findViewById<MultiStateView>(R.id.msv_app).viewState = MultiStateView.ViewState.CONTENT
                }
                // The adapter is created even for an empty list, so later results can update it in
                // place.
                if (adapter == null) {
                    adapter = LocationAdapter(requireContext(), locationList as ArrayList<SearchLocation>)
                    requireView().findViewById<RecyclerView>(R.id.rv_search_location).adapter = adapter
                } else {
                    adapter?.updateLocations(locationList)
                }
            }
        }

        // Listen for search location events posted on the channel until the fragment is destroyed
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            // With no tags listed, the filter below accepts events carrying any tag.
            val tags = arrayOf<String>()
            for (bus in com.drake.channel.channelBus.openSubscription()) {
                if (bus.event is SearchLocationParams && (tags.isEmpty() || tags.contains(bus.tag))) {
                    val params = bus.event as SearchLocationParams
                    word = params.keyword
                    // Uses the page number from the event, whereas the initial search and the
                    // retry always request page 0.
                    viewModel.searchLocationSynthesis(params.page, params.keyword)
                }
            }
        }

        // A missing argument falls back to an empty keyword.
        word = arguments?.getString(KEY_WORD) ?: ""
        viewModel.searchLocationSynthesis(0, word)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_search_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set here so the adapter attached later in lazyInit has one.
        val manager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_search_location).layoutManager = manager
        val errorView = requireView().findViewById<MultiStateView>(R.id.msv_app).getView(MultiStateView.ViewState.ERROR)
        errorView?.findViewById<RoundBackGround>(R.id.rbg_app)?.clickWithTrigger { viewModel.searchLocationSynthesis(0, word) }
        val emptyView = requireView().findViewById<MultiStateView>(R.id.msv_app).getView(MultiStateView.ViewState.EMPTY)
        emptyView?.findViewById<TextView>(R.id.tv_app)?.text = "暂无内容，请搜索其他关键字"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
