/*
 * Shows video search results for a keyword in a two-column grid, and switches a multi-state view
 * between content, empty and error. The keyword comes from the fragment arguments. lazyInit
 * searches it first, then reruns the search with the keyword and page of each SearchLocationParams
 * bus event, and observes the view model's result to fill the adapter. currentWord is shared by
 * the initial search, the bus handler, the retry button and the adapter. lazyInit relies on the
 * view already existing, since it uses requireView and viewLifecycleOwner.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.click.clickWithTrigger
import app.feed.R
import app.feed.adapter.SearchVideoAdapter
import app.feed.adapter.SpacingDecoration
import app.ui.base.ViewCacheFragment

import com.drake.channel.ChannelScope
import com.calvatro.bizs.feed.api.SearchLocationParams
import com.calvatro.bizs.feed.data.SearchVideo
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.kennyc.view.MultiStateView

import com.drake.channel.channelBus

import kotlinx.coroutines.launch

class CompositeFragment : ViewCacheFragment() {

    companion object {
        private const val ARG_WORD = "word"

        /**
         * Puts the keyword in the arguments bundle so it is still there when the fragment is
         * recreated; `word` reads it back lazily.
         */
        fun newInstance(word: String): CompositeFragment {
            val fragment = CompositeFragment()
            val bundle = Bundle()
            bundle.putString(ARG_WORD, word)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: VideoViewModel by viewModels()
    /**
     * Gives an empty string when there are no arguments or the key is absent.
     */
    private val word: String by lazy { arguments?.getString(ARG_WORD) ?: "" }

    /**
     * Holds the keyword of the latest search; retry and adapter updates read it.
     */
    private var currentWord: String = ""
    /**
     * Stays null until the first non-null video list arrives, then is reused for every later
     * result.
     */
    private var adapter: SearchVideoAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_composite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rv_search_compos).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_search_compos).addItemDecoration(SpacingDecoration(requireContext()))

        // Retry always searches page 0 with currentWord, even when the last bus event asked for
        // another page.
        requireView().findViewById<MultiStateView>(R.id.multi_state_view).getView(MultiStateView.ViewState.ERROR)
            ?.findViewById<RoundBackGround>(R.id.btn_retry)
            ?.clickWithTrigger {
                viewModel.searchCommon(0, currentWord)
            }

        requireView().findViewById<MultiStateView>(R.id.multi_state_view).getView(MultiStateView.ViewState.EMPTY)
            ?.findViewById<TextView>(R.id.tv_empty)
            ?.text = "暂无内容，请搜索其他关键字"
    }

    override fun lazyInit() {
        // Receive SearchLocationParams events until the fragment is destroyed
        val tags = arrayOf<String>()
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                // Because tags is empty, every SearchLocationParams event passes, whatever its
                // tag.
                if (bus.event is SearchLocationParams && (tags.isEmpty() || tags.contains(bus.tag))) {
                    val params = bus.event as SearchLocationParams
                    // Stored before the search starts so that retry and the next adapter update
                    // use the new keyword.
                    currentWord = params.keyword
                    viewModel.searchCommon(params.page, params.keyword)
                }
            }
        }

        viewModel.commonSearch.observe(viewLifecycleOwner) {
            // A null result or null data shows the error view and leaves the adapter unchanged.
            if (it == null || it.data == null) {
                requireView().findViewById<MultiStateView>(R.id.multi_state_view).viewState = MultiStateView.ViewState.ERROR
                return@observe
            }
            it?.let {
                // A null video list changes nothing, so the view keeps its previous state.
                it.data?.videos?.let {
                    if (it.isEmpty()) {
                        requireView().findViewById<MultiStateView>(R.id.multi_state_view).viewState = MultiStateView.ViewState.EMPTY
                    } else {
                        requireView().findViewById<MultiStateView>(R.id.multi_state_view).viewState = MultiStateView.ViewState.CONTENT
                    }
                    // The adapter is built on the first result. Later results replace its list (so
                    // an empty result also clears earlier videos) and its word, which a tap plays.
                    if (adapter == null) {
                        adapter = SearchVideoAdapter(requireContext(), it as ArrayList<SearchVideo>, word)
                        requireView().findViewById<RecyclerView>(R.id.rv_search_compos).adapter = adapter
                    } else {
                        adapter?.words = currentWord
                        adapter?.replaceVideos(it)
                    }
                }
            }
        }

        // Sets the shared keyword before the first search so that retry works before any bus
        // event.
        currentWord = word
        viewModel.searchCommon(0, word)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
