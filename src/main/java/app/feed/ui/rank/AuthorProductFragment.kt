/*
 * Shows a two-column grid of one author's videos, loaded a page at a time through
 * UserProfileModel, or a shield layout in place of the list when the author is blocked. Arguments
 * from newInstance set the uid and the starting blocked state. Each LiveData emission advances the
 * page counter, fills or extends the adapter and decides whether the footer may load more. Bus
 * events tagged "shield" and "cancelShield" switch between the blocked view and a reload from page
 * zero.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.inject.AppResources
import app.feed.adapter.UserVideoAdapter
import app.ui.base.ViewCacheFragment
import app.ui.base.paged.PagedListView
import app.click.LoadMoreFooter
import com.drake.channel.ChannelScope
import com.calvatro.bizs.feed.ui.model.UserProfileModel
import com.calvatro.comp.api.user.UserVideoInfo
import com.liaoinstan.springview.widget.SpringView
import com.drake.channel.channelBus
import kotlinx.coroutines.launch

class AuthorProductFragment : ViewCacheFragment(), PagedListView {

    private val viewModel: UserProfileModel by viewModels()
    private var recyclerView: RecyclerView? = null
    private var springView: SpringView? = null
    private var uid: String = ""
    /**
     * Next page index sent to loadVideos; it grows by one per response that carries data.
     */
    private var page: Int = 0
    /**
     * Set from the last response; onLoadmore only requests another page while it is true.
     */
    private var hasMore: Boolean = false
    private var isShielded: Boolean = false
    private var shieldLayout: RelativeLayout? = null

    companion object {
        private const val UID_ARG = "uid"
        private const val IS_BLOCK_ARG = "isBlock"
        fun newInstance(uid: String, isBlock: Boolean): AuthorProductFragment {
            val instance = AuthorProductFragment()
            val bundle = Bundle()
            bundle.putString(UID_ARG, uid)
            bundle.putBoolean(IS_BLOCK_ARG, isBlock)
            instance.arguments = bundle
            return instance
        }
    }

    private var adapter: UserVideoAdapter? = null


    override fun initData() {
        // Missing arguments fall back to an empty uid and a not-blocked state.
        uid = arguments?.getString(UID_ARG) ?: ""
        isShielded = arguments?.getBoolean(IS_BLOCK_ARG) ?: false

        // When blocked, the list is hidden and no request is made.
        if (isShielded) {
            shieldLayout?.visibility = View.VISIBLE
            springView?.visibility = View.GONE
        } else {
            viewModel.loadVideos(uid, page);
        }
    }

    override fun getListView(): View {
        // Throws if called before onCreateView has set recyclerView.
        return recyclerView!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        var ret = inflater.inflate(AppResources.LayoutIds.fragment_author_product, container, false)
        shieldLayout = ret.findViewById(AppResources.ViewIds.shield_layout)
        recyclerView = ret.findViewById(AppResources.ViewIds.video_list)
        recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView?.addItemDecoration(FeedItemDecoration())
        springView = ret.findViewById(AppResources.ViewIds.spring_view)
        // The header is off, so pull-to-refresh never fires and onRefresh stays empty.
        springView?.setEnableHeader(false)
        springView?.setFooter(LoadMoreFooter())
        springView?.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
            }

            override fun onLoadmore() {
                if (hasMore) {
                    viewModel.loadVideos(uid, page);
                } else {
                    // With nothing left, the footer is just closed so it does not stay in its
                    // loading state.
                    springView?.onFinishFreshAndLoad()
                }
            }
        })
        return ret
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getVideosLiveData().observe(viewLifecycleOwner) {
            // The footer is closed on every emission, even a null one.
            springView?.onFinishFreshAndLoad()
            it?.let {
                val vd = it.data
                vd?.let {
                    page += 1
                    if (adapter == null) {
                        // The first response creates the adapter with its list as the initial
                        // items; later responses only append non-empty lists.
                        adapter = UserVideoAdapter(requireContext(), it.videos as ArrayList<UserVideoInfo>, uid)
                        recyclerView?.adapter = adapter
                    } else {
                        if (it.videos.isNotEmpty()) {
                            adapter?.addVideos(it.videos)
                        }
                    }
                    // Last page reached when offset plus limit covers total, e.g. offset 20, limit
                    // 20, total 35 gives 40 >= 35, so loading stops.
                    if (it.page.offset + it.page.limit >= it.page.total) {
                        val footerv = springView?.getFooter(LoadMoreFooter::class.java)
                        footerv?.hideProgress()
                        hasMore = false
                    } else {
                        hasMore = true
                    }
                    // The adapter receives the current page and the server total.
                    adapter?.page = page
                    adapter?.totalCount = it.page.total
                }
            }
        }

        // Listen for String events tagged "shield" until the fragment is destroyed
        val shieldTags = arrayOf("shield")
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                // Only String payloads whose tag is in shieldTags are handled.
                if (bus.event is String && (shieldTags.isEmpty() || shieldTags.contains(bus.tag))) {
                    isShielded = true
                    shieldLayout?.visibility = View.VISIBLE
                    springView?.visibility = View.GONE
                    // The adapter's items are cleared but the adapter is kept, so a later reload
                    // appends into it.
                    adapter?.clearVideos()
                }
            }
        }

        // Listen for String events tagged "cancelShield" until the fragment is destroyed
        val cancelShieldTags = arrayOf("cancelShield")
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                if (bus.event is String && (cancelShieldTags.isEmpty() || cancelShieldTags.contains(bus.tag))) {
                    isShielded = false
                    shieldLayout?.visibility = View.GONE
                    springView?.visibility = View.VISIBLE
                    // Resetting page restarts loading from the first page; the results go through
                    // the observer into the adapter emptied by the shield event.
                    page = 0
                    viewModel.loadVideos(uid, page);
                }
            }
        }
    }
}
