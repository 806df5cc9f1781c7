/*
 * Shows one user's videos in a paged two-column grid, loading each page through UserViewModel with
 * the uid stored in LoginPreference. Pull-to-refresh, the error-view retry button and a "Login"
 * bus event all reset page to 0 and request again. Load-more requests the current page only while
 * hasMore is true. Every result goes through the one observer set up in loadVideos, which builds
 * the adapter on first data, replaces or appends items depending on page, then recomputes hasMore
 * and advances page. A LogoutUser bus event empties the adapter's list.
 */
package app.user.collection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.channel.channelBus
import app.click.LoadMoreFooter
import app.click.PullRefreshHeader
import app.click.clickWithTrigger
import app.model.DeleteVideo
import app.network.user.LogoutUser
import app.res.R
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheFragment
import app.user.adapter.TwoColumnSpacingDecoration
import app.user.adapter.UserWorkAdapter2
import com.drake.channel.ChannelScope
import com.calvatro.bizs.user.data.user.ui.UserViewModel
import com.calvatro.comp.api.user.UserVideoInfo
import com.calvatro.comp.api.user.UserVideos
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.kennyc.view.MultiStateView
import com.liaoinstan.springview.widget.SpringView
import kotlinx.coroutines.launch

/**
 * Shows the user's videos in a two-column grid with pull-to-refresh and load-more.
 */
class UserWorksFragment : ViewCacheFragment() {

    private var stateView: MultiStateView? = null
    private var springView: SpringView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: UserWorkAdapter2? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Page index sent to loadUserVideos. The observer reads it to choose between replacing and
     * appending, then increments it once per handled UserVideos result.
     */
    private var page = 0
    /**
     * Stays false until the first result arrives, so load-more before any data only stops the
     * footer.
     */
    private var hasMore = false

    private val viewModelDelegate by viewModels<UserViewModel>()

    private val viewModelInstance: UserViewModel
        get() = viewModelDelegate

    /**
     * Falls back to an empty string when no uid is stored or the preference returns null.
     */
    private fun getStoredUserUid(): String {
        return LoginPreference.instance.getString("userUid", "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.f_user_works, container, false)
        recyclerView = rootView.findViewById(R.id.user_works_list2)
        stateView = rootView.findViewById(R.id.user_works_multi_state)
        val mLayoutManager = GridLayoutManager(context, 2)
        this.layoutManager = mLayoutManager
        recyclerView?.layoutManager = mLayoutManager
        // On the first call adapter is still null; the observer attaches one once a UserVideos
        // result arrives.
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(TwoColumnSpacingDecoration(requireContext()))

        springView = rootView.findViewById(R.id.user_works_springView)
        springView?.setHeader(PullRefreshHeader(requireContext()))
        springView?.setFooter(LoadMoreFooter())
        springView?.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
                // Resetting to 0 makes the observer replace the list instead of appending to it.
                page = 0
                viewModelInstance.loadUserVideos(getStoredUserUid(), page)
            }

            override fun onLoadmore() {
                if (hasMore) {
                    viewModelInstance.loadUserVideos(getStoredUserUid(), page)
                } else {
                    // No further page exists, so only the footer animation is stopped and nothing
                    // is requested.
                    springView?.onFinishFreshAndLoad()
                }
            }
        })

        // The first load always starts from page 0.
        page = 0
        loadVideos()

        return rootView
    }

    private fun loadVideos() {
        // The error view's retry button restarts loading from page 0, like pull-to-refresh.
        stateView?.getView(MultiStateView.ViewState.ERROR)?.findViewById<RoundBackGround>(R.id.grid_error_stateview)?.let { retryButton ->
            retryButton.clickWithTrigger {
                page = 0
                viewModelInstance.loadUserVideos(getStoredUserUid(), page)
            }
        }
        // Bound to the view lifecycle, so it stops when the view is destroyed. Every
        // loadUserVideos result from refresh, load-more, retry or login lands here.
        viewModelInstance.userVideosResult.observe(viewLifecycleOwner) { ret ->
            springView?.onFinishFreshAndLoad()
            // Null data on the first page shows the empty state. A null result or null data on a
            // later page leaves the list and state unchanged.
            if (ret?.data == null && page == 0) {
                stateView?.viewState = MultiStateView.ViewState.EMPTY
            } else if (ret != null) {
                val data = ret.data
                if (data is UserVideos) {
                    // The adapter is created lazily from the first page's list rather than in
                    // onCreateView.
                    if (adapter == null) {
                        adapter = UserWorkAdapter2(requireContext(), data.videos as ArrayList<UserVideoInfo>, getStoredUserUid())
                        recyclerView?.adapter = adapter
                        if (data.videos.isEmpty()) {
                            stateView?.viewState = MultiStateView.ViewState.EMPTY
                        } else {
                            stateView?.viewState = MultiStateView.ViewState.CONTENT
                        }
                    } else {
                        // page is still the index of the request being answered here, because it
                        // is incremented only further down.
                        if (page == 0) {
                            adapter?.replaceVideos(data.videos as ArrayList<UserVideoInfo>)
                            stateView?.viewState = if (data.videos.isEmpty()) MultiStateView.ViewState.EMPTY else MultiStateView.ViewState.CONTENT
                        } else {
                            adapter?.addVideos(data.videos as ArrayList<UserVideoInfo>)
                        }
                    }
                    // All pages loaded once (index + 1) * size reaches the total
                    if (data.page.offset + data.page.limit >= data.page.total) {
                        // Example: offset 20, limit 10, total 25 gives 30 >= 25, so load-more
                        // stops. With a total of 40, 30 < 40 keeps hasMore true.
                        springView?.getFooter(LoadMoreFooter::class.java)?.hideProgress()
                        hasMore = false
                    } else {
                        hasMore = true
                    }
                    page++
                    adapter?.page = page
                    // The adapter receives the already-incremented page and the server's total
                    // count.
                    adapter?.totalCount = data.page.total
                }
            }
        }
        // Sent after the observer is registered, so the first response is handled.
        viewModelInstance.loadUserVideos(getStoredUserUid(), page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each subscription loop ends when the fragment's view reaches ON_DESTROY.
        ChannelScope(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).launch {
            // Every subscription gets every bus event, so each loop filters by the event's type.
            for (bus in channelBus.openSubscription()) {
                if (bus.event is LogoutUser) {
                    // An empty tag array makes this condition true for any tag.
                    if (arrayOf<String>().isEmpty() || arrayOf<String>().contains(bus.tag)) {
                        adapter?.list?.clear()
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        ChannelScope(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                if (bus.event is String) {
                    // Only String events tagged "Login" trigger a reload from page 0.
                    if (arrayOf("Login").isEmpty() || arrayOf("Login").contains(bus.tag)) {
                        page = 0
                        viewModelInstance.loadUserVideos(getStoredUserUid(), page)
                    }
                }
            }
        }
        ChannelScope(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                if (bus.event is DeleteVideo) {
                    if (arrayOf<String>().isEmpty() || arrayOf<String>().contains(bus.tag)) {
                    }
                }
            }
        }
    }
}
