/*
 * Shows a user's collected videos in a two-column grid that loads page by page through
 * UserProfileModel. Each load request passes the current page counter. The LiveData observer
 * builds the VideoAdapter on the first result, appends later results, advances page, and sets
 * hasMore by comparing the adapter's list size with the reported total. Pulling up on the
 * SpringView asks for the next page only while hasMore is true. Block state comes first from the
 * arguments and then from the "shield" and "cancelShield" channel events, which hide or restore
 * the list and restart from page 0.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.LoadMoreFooter
import app.feed.adapter.VideoAdapter
import app.feed.inject.AppResources
import app.ui.base.ViewCacheFragment
import app.ui.base.paged.PagedListView
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.ui.model.UserProfileModel
import com.calvatro.comp.api.user.UserVideoInfo
import com.liaoinstan.springview.widget.SpringView

class AuthorCollectFragment : ViewCacheFragment(), PagedListView {
    private var recyclerView: RecyclerView? = null
    private var springView: SpringView? = null

    /**
     * Set only by the observer, so a pull-up before the first result arrives just finishes the
     * footer.
     */
    private var hasMore = false
    /**
     * Counts the pages received so far and doubles as the index for the next request, so the first
     * request asks for page 0.
     */
    private var page = 0
    private var adapter: VideoAdapter? = null

    override fun loadNextPage() {
        // isBlocked is read from the arguments in onViewCreated, so a call made before that sees
        // false.
        if (!isBlocked) {
            viewModel.loadCollectVideos(uidLazy, page)
        }else {
            emptyLayout?.visibility = View.VISIBLE
            springView?.visibility = View.GONE
        }
    }

    override fun getListView() = recyclerView!!

    private val viewModel: UserProfileModel by viewModels()
    private val uidLazy: String by lazy {
        arguments?.getString(KEY_UID) ?: ""
    }
    private var emptyLayout: RelativeLayout? = null
    private var isBlocked: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView =
            inflater.inflate(
                AppResources.LayoutIds.fragmentAuthorCollect,
                container,
                false
            )
        emptyLayout = rootView.findViewById(AppResources.ViewIds.emptyLayout)
        recyclerView = rootView.findViewById(AppResources.ViewIds.recyclerView)
        recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView?.addItemDecoration(FeedItemDecoration())

        springView = rootView.findViewById(AppResources.ViewIds.springView)
        // Only load-more is active here; onRefresh below does nothing.
        springView?.setEnableHeader(false)
        springView?.setFooter(LoadMoreFooter())
        springView?.setListener(object : SpringView.OnFreshListener{
            override fun onLoadmore() {
                if (hasMore) {
                    viewModel.loadCollectVideos(uidLazy, page)
                } else {
                    springView?.onFinishFreshAndLoad()
                }
            }

            override fun onRefresh() {
            }
        })
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBlocked = arguments?.getBoolean(KEY_IS_BLOCK) ?: false
        viewModel.getCollectVideosLiveData().observe(viewLifecycleOwner){
            springView?.onFinishFreshAndLoad()
            it?.apply {
                if (this.data != null) {
                    // Advances on every non-null data, even when its video list is empty.
                    page++
                    if (adapter == null) {
                        adapter =
                            VideoAdapter(requireContext(), this.data!!.videos as ArrayList<UserVideoInfo>,uidLazy)
                        recyclerView?.adapter = adapter
                    } else {
                        if (this.data!!.videos.isNotEmpty()) {
                            adapter?.addVideos(this.data!!.videos)
                        }
                    }
                    if (adapter != null) {
                        // Example: with a total of 25 and 20 items shown, hasMore stays true. Once
                        // the next page brings the list to 25 or more, hasMore turns false and the
                        // footer progress is hidden.
                        if (adapter!!.list.size >= this.data!!.total) {
                            hasMore = false
                            springView?.getFooter(LoadMoreFooter::class.java)?.hideProgress()
                        } else {
                            hasMore = true
                        }
                    }
                    adapter?.page = page
                    adapter?.totalCount = this.data!!.total
                }
            }
        }
        receiveEvent<String>("shield"){
            isBlocked = true
            emptyLayout?.visibility = View.VISIBLE
            springView?.visibility = View.GONE
            adapter?.clearVideos()
        }
        receiveEvent<String>("cancelShield"){
            isBlocked = false
            emptyLayout?.visibility = View.GONE
            springView?.visibility = View.VISIBLE
            // Resetting to 0 makes the reload ask for the first page. The existing adapter then
            // appends it to whatever list it still holds.
            page = 0
            viewModel.loadCollectVideos(uidLazy, page)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_UID = "uid"
        private const val KEY_IS_BLOCK = "isBlock"
        fun newInstance(uid: String,isBlock: Boolean): AuthorCollectFragment {
            return AuthorCollectFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_UID, uid)
                    putBoolean(KEY_IS_BLOCK, isBlock)
                }
            }
        }
    }
}
