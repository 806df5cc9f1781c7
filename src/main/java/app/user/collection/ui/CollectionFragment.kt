/*
 * Shows the user's collected videos in a two-column grid with pull-to-refresh and load-more
 * paging. One observer on the view model's collectVideosResult handles each result: it stops the
 * refresh or load animation, builds or updates the adapter, decides whether more pages remain and
 * then advances page. The initial load, refresh and login events call loadCollectVideos, and
 * refresh and login first reset page to 0. Logout events only clear the adapter's list. The
 * listeners and the observer share page and hasMore, so each request's result must be observed
 * before load-more asks again.
 */
package app.user.collection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.LoadMoreFooter
import app.click.PullRefreshHeader
import app.network.user.LogoutUser
import app.ui.base.ViewCacheFragment
import app.user.R
import app.user.adapter.TwoColumnSpacingDecoration
import app.user.adapter.UserWorkAdapter
import com.drake.channel.ChannelScope
import com.calvatro.bizs.user.data.user.ui.UserViewModel
import com.calvatro.comp.api.user.UserCollectVideos
import com.calvatro.comp.api.user.UserVideoInfo
import com.liaoinstan.springview.widget.SpringView
import com.drake.channel.channelBus
import kotlinx.coroutines.launch
import storage.prefs.LoginPreference

class CollectionFragment : ViewCacheFragment() {

    private val viewModel by viewModels<UserViewModel>()
    private var recyclerView: RecyclerView? = null
    private var adapter: UserWorkAdapter? = null
    /**
     * Index of the next page to request. It starts at 0 and only the observer increments it.
     */
    private var page = 0
    /**
     * Stays false until the first result arrives, so a load-more gesture before then only closes
     * the footer.
     */
    private var hasMore: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_user_work, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        val lm = GridLayoutManager(context, 2) // 2列布局
        recyclerView?.layoutManager = lm
        val spacingDecoration = TwoColumnSpacingDecoration(requireContext())
        recyclerView?.addItemDecoration(spacingDecoration)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens for LogoutUser events until the fragment is destroyed
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                if (bus.event is LogoutUser) {
                    adapter?.videos?.clear()
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // Listens for String events tagged "Login" until the fragment is destroyed
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                // The tag must be exactly "Login" for the collection to be reloaded.
                if (bus.event is String && arrayOf("Login").contains(bus.tag)) {
                    // With page back at 0, the observer replaces the adapter's list instead of
                    // appending to it.
                    page = 0
                    viewModel.loadCollectVideos(loadUserUid(), page)
                }
            }
        }

        val springView = requireView().findViewById<SpringView>(R.id.sv_collection_refresh)
        springView.setHeader(PullRefreshHeader(requireContext()))
        springView.setFooter(LoadMoreFooter())
        springView.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                page = 0
                viewModel.loadCollectVideos(loadUserUid(), page)
            }

            override fun onLoadmore() {
                // page was already advanced by the observer, so this asks for the next page;
                // once the last page is reached, the footer is put back instead.
                if (hasMore) {
                    viewModel.loadCollectVideos(loadUserUid(), page)
                } else {
                    springView.onFinishFreshAndLoad()
                }
            }
        })
        // The observer is attached before the first request, so the first result is handled.
        loadCollectedVideos()
    }

    private fun loadCollectedVideos() {
        viewModel.collectVideosResult.observe(viewLifecycleOwner, Observer { videos ->
            requireView().findViewById<SpringView>(R.id.sv_collection_refresh).onFinishFreshAndLoad()
            videos?.data?.let { data ->
                if (data is UserCollectVideos) {
                    // The first result builds the adapter with its list. Later results replace the
                    // list when page is 0 and append otherwise. For example, a refresh replaces
                    // the list, while a result for page 2 appends to it.
                    if (adapter == null) {
                        adapter = UserWorkAdapter(context = requireContext(), videos = data.videos as ArrayList<UserVideoInfo>, userId = loadUserUid())
                        recyclerView?.adapter = adapter
                    } else {
                        if (page == 0) {
                            adapter?.replaceVideos(data.videos as ArrayList<UserVideoInfo>)
                        } else {
                            adapter?.appendVideos(data.videos as ArrayList<UserVideoInfo>)
                        }
                    }
                    adapter?.let {
                        // For example, with total 25 and pages of 10, 10 and 5, the size reaches
                        // 25 after the third page. The footer's progress is then hidden.
                        if (it.videos.size >= data.total) {
                            hasMore = false
                            requireView().findViewById<SpringView>(R.id.sv_collection_refresh).getFooter(LoadMoreFooter::class.java).hideProgress()
                        } else {
                            hasMore = true
                        }
                    }
                    // This runs only when data is a UserCollectVideos. A result without it leaves
                    // page unchanged, so the next load-more requests the same page again.
                    page++
                    adapter?.page = page
                    adapter?.totalCount = data.total
                }
            }
        })
        viewModel.loadCollectVideos(loadUserUid(), page)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadUserUid(): String {
        // Falls back to an empty string when no uid is stored.
        return LoginPreference.instance.getString("userUid", "") ?: ""
    }

}
