/*
 * Shows a paged list of weekly match products in a RecyclerView wrapped by a SpringView that only
 * loads more at its footer. lazyInit requests the current page from RankViewModel when logged in,
 * on each load-more and after a Login event. Its observer builds the adapter on the first response
 * carrying data, appends later pages and advances the page counter. onCreateView must run first so
 * the RecyclerView and its layout manager exist.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.LoadMoreFooter
import app.feed.adapter.MatchProductAdapter
import app.feed.inject.AppResources
import app.network.user.LogoutUser
import app.ui.base.ViewCacheFragment
import app.ui.base.paged.PagedListView
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.data.MatchProductData
import com.calvatro.bizs.feed.data.MatchProductInfo
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.calvatro.comp.api.model.BaseResponse
import com.liaoinstan.springview.widget.SpringView
import storage.prefs.LoginPreference

class WeekRankFragment : ViewCacheFragment(),PagedListView {

    private var recyclerView: RecyclerView? = null
    private var adapter: MatchProductAdapter? = null
    /**
     * Zero-based index of the next page to request; it only advances when a response carries data,
     * so a null or data-less response leaves the same page to be requested again.
     */
    private var page = 0

    companion object {
        fun create(): WeekRankFragment {
            return WeekRankFragment()
        }
    }

    /**
     * A missing or null "loginState" preference counts as logged out.
     */
    private val isLoggedIn: Boolean
        get() = LoginPreference.instance.getBoolean("loginState", false) ?: false

    override fun lazyInit() {
        // Empty the list once the user is logged out
        receiveEvent<LogoutUser> {
            // Only the items are dropped here; the page counter is reset by the Login event
            // instead.
            adapter?.products?.clear()
            adapter?.notifyDataSetChanged()
        }
        // Reload from the first page after a login
        receiveEvent<String>("Login") {
            page = 0
            rankViewModel.getMatchProductWeek(page)
        }

        // The pull header is disabled, which is why onRefresh is empty and only the footer's
        // load-more fetches pages.
        requireView().findViewById<SpringView>(AppResources.ViewIds.sv_week_video).setEnableHeader(false)
        requireView().findViewById<SpringView>(AppResources.ViewIds.sv_week_video).setFooter(LoadMoreFooter())
        requireView().findViewById<SpringView>(AppResources.ViewIds.sv_week_video)
            .setListener(object : SpringView.OnFreshListener {
                override fun onRefresh() {

                }
                override fun onLoadmore() {
                    // Requests start only once an adapter exists, so load-more does nothing before
                    // the first page arrives.
                    adapter?.let { rankViewModel.getMatchProductWeek(page) }
                }
            })

        rankViewModel.matchProductWeekData.observe(viewLifecycleOwner, object : Observer<BaseResponse<MatchProductData>?> {
            override fun onChanged(t: BaseResponse<MatchProductData>?) {
                // The footer animation stops for every response, including null or data-less ones.
                requireView().findViewById<SpringView>(AppResources.ViewIds.sv_week_video).onFinishFreshAndLoad()
                if (t != null) {
                    val data = t.data
                    if (data != null) {
                        // A first response for page 0 sets page to 1, so the next load-more asks
                        // for page 1.
                        page++
                        if (adapter == null) {
                            adapter = MatchProductAdapter(
                                requireContext()!!,
                                data.videos as ArrayList<MatchProductInfo>
                            )
                            recyclerView?.adapter = adapter
                        } else {
                            adapter?.addProducts(data.videos!!)
                        }
                    }
                }
            }

        })

        // Logged-out users get no initial request; the Login event starts loading later.
        if(isLoggedIn){
            rankViewModel.getMatchProductWeek(page)
        }
    }

    override fun getListView(): View? {
        return recyclerView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(AppResources.LayoutIds.fragment_week_rank, container, false)
        recyclerView = rootView.findViewById<RecyclerView>(AppResources.ViewIds.rv_week_rank)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext()!!)
        return rootView
    }

    /**
     * Scoped to this fragment, so every request and the observed LiveData share one RankViewModel
     * instance.
     */
    private val rankViewModel: RankViewModel by viewModels()
}
