/*
 * Shows user search results for a keyword in a list, inside a multi-state container that switches
 * between content, empty and error views. The keyword first comes from the fragment arguments and
 * later from SearchLocationParams events. Either way, the video view model runs the search, and
 * its userSearch LiveData drives both the list and the state view. The adapter is created on the
 * first result that has a user list and is updated with replaceUsers after that. Follow and
 * unfollow clicks store the row in selectedPosition, which the profile view model's result
 * observers then use to flip that row's follow state.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.inject.AppResources
import app.feed.adapter.SearchUserAdapter
import app.ui.base.ViewCacheFragment
import app.click.click
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.api.SearchLocationParams
import com.calvatro.bizs.feed.data.SearchUser
import com.calvatro.bizs.feed.ui.model.UserProfileModel
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.kennyc.view.MultiStateView

class SearchUserFragment : ViewCacheFragment() {
    /**
     * Holds the last keyword searched, so the error view's retry button repeats that same search.
     */
    private var keyword = ""
    private var adapter: SearchUserAdapter? = null
    private val videoViewModel: VideoViewModel by viewModels()
    private val userProfileViewModel: UserProfileModel by viewModels()
    /**
     * Written on each follow click and read when a follow or unfollow result arrives. If a second
     * click lands before the first result, both results update the newer position.
     */
    private var selectedPosition = 0
    companion object {
        private const val KEY_WORD = "word"

        /**
         * The word is stored under KEY_WORD. lazyInit reads it back and falls back to an empty
         * keyword when it is missing.
         */
        fun newInstance(word: String): SearchUserFragment {
            return SearchUserFragment().apply {
                arguments = Bundle().apply { putString(KEY_WORD, word) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.LayoutIds.fragment_search_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchList: RecyclerView = view.findViewById(AppResources.ViewIds.rv_search_compos)
        val layoutManager = LinearLayoutManager(requireContext())
        searchList.layoutManager = layoutManager

        view.findViewById<MultiStateView>(AppResources.ViewIds.multi_state_view)?.let { multiStateView ->
            // Retry button on the error state repeats the search for the current keyword
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<RoundBackGround>(AppResources.ViewIds.btn_retry)?.click { _ ->
                videoViewModel.searchUsers(0, keyword)
            }


            multiStateView.getView(MultiStateView.ViewState.EMPTY)?.findViewById<TextView>(AppResources.ViewIds.tv_empty)?.text = "暂无内容，请搜索其他关键字"
        }

    }

    override fun lazyInit() {
        // Each event overwrites keyword before searching, so a later retry uses the newest
        // keyword. Its page number is passed through unchanged.
        receiveEvent<SearchLocationParams> { payload ->
            keyword = payload.keyword
            videoViewModel.searchUsers(payload.page, payload.keyword)
        }

        // These two observers use the fragment itself as lifecycle owner, while the search
        // observer below uses viewLifecycleOwner. A row is updated only when errCode is 0.
        userProfileViewModel.getFollowLiveData().observe(this) { result ->
            if (result.errCode == 0) {
                adapter?.updateFollowState(selectedPosition, true)
            }
        }
        userProfileViewModel.getUnfollowLiveData().observe(this) { result ->
            if (result.errCode == 0) {
                adapter?.updateFollowState(selectedPosition, false)
            }
        }
        // A null result or null data shows the error view. Data with a null user list changes
        // nothing. An empty list shows the empty view, and any other list shows the content.
        videoViewModel.userSearch.observe(viewLifecycleOwner) { result ->
            val data = result?.data
            if (data != null) {
                val list = data.users
                if (list != null) {
                    if (list.isEmpty()) {
                        requireView().findViewById<MultiStateView>(AppResources.ViewIds.multi_state_view).viewState =
                            MultiStateView.ViewState.EMPTY
                    } else {
                        requireView().findViewById<MultiStateView>(AppResources.ViewIds.multi_state_view).viewState =
                            MultiStateView.ViewState.CONTENT
                    }
                    if (adapter == null) {
                        // The first list received becomes the adapter's backing list, and the
                        // adapter is attached to the RecyclerView only at this point.
                        adapter = SearchUserAdapter(requireContext(), list as ArrayList<SearchUser>)
                        adapter?.onFollowClickListener = object : SearchUserAdapter.OnFollowClickListener {
                            override fun onFollowClick(position: Int, data: SearchUser, follow: Boolean) {
                                selectedPosition = position
                                val params =
                                    FollowParams(data.uid, follow)
                                if (follow) {
                                    userProfileViewModel.follow(params)
                                } else {
                                    userProfileViewModel.unfollow(params)
                                }
                            }
                        }
                        val searchList: RecyclerView = requireView().findViewById<RecyclerView>(AppResources.ViewIds.rv_search_compos)
                        searchList.adapter = adapter
                    } else {

                        // Later results, including an empty list, swap out the existing adapter's
                        // users instead of creating a new adapter.
                        adapter?.replaceUsers(list)
                    }
                }
            } else {
                requireView().findViewById<MultiStateView>(AppResources.ViewIds.multi_state_view).viewState =
                    MultiStateView.ViewState.ERROR
            }
        }
        // The initial search runs at page 0 and only after all observers are registered, so its
        // result reaches the userSearch observer.
        keyword = arguments?.getString(KEY_WORD) ?: ""
        videoViewModel.searchUsers(0, keyword)
    }
}
