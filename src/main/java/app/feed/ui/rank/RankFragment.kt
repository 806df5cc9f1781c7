/*
 * Shows a paged list of match products that loads more only by pulling up, never by pulling down
 * to refresh. lazyInit wires the logout and login events, the SpringView footer listener and the
 * observer of RankViewModel's data. The observer advances the page counter and either builds the
 * adapter from the first response or appends later pages to it. The first page is requested at
 * startup only when the stored login flag is set. onCreateView must run first so recyclerView
 * exists when the adapter is attached.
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
import app.feed.R
import app.feed.adapter.MatchProductAdapter
import app.network.user.LogoutUser
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheFragment
import app.ui.base.paged.PagedListView
import app.click.LoadMoreFooter
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.data.MatchProductInfo
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.liaoinstan.springview.widget.SpringView

class RankFragment : ViewCacheFragment(), PagedListView {

    private var recyclerView: RecyclerView? = null
    private var adapter: MatchProductAdapter? = null
    /**
     * The next page to request. It grows only when a response carries data, so an empty response
     * asks for the same page again; after two responses with data it is 2.
     */
    private var page = 0

    private val viewModel: RankViewModel by viewModels()

    override fun getListView(): View? = recyclerView


    private val isLoggedIn: Boolean
        get() = LoginPreference.instance.getBoolean("loginState", false) ?: false

    override fun lazyInit() {
        // 登出事件：清空列表。
        receiveEvent<LogoutUser> {
            // The page counter is left as it is here; only the Login event resets it.
            adapter?.products?.clear()
            adapter?.notifyDataSetChanged()
        }

        // 登录事件：从第一页重新加载。
        receiveEvent<String>("Login") {
            // The response still goes through the observer, which appends it if an adapter already
            // exists.
            page = 0
            viewModel.getMatchProductMonth(page)
        }

        // 关闭下拉刷新，只保留上拉加载更多
        requireView().findViewById<SpringView>(R.id.sv_month_video).setEnableHeader(false)
        requireView().findViewById<SpringView>(R.id.sv_month_video).footer = LoadMoreFooter()
        requireView().findViewById<SpringView>(R.id.sv_month_video).setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {
            }

            override fun onLoadmore() {
                // 第一页数据到达（adapter 创建）之前不加载更多。
                if (adapter == null) {
                    // Ends the footer's loading state so the footer does not keep spinning.
                    requireView().findViewById<SpringView>(R.id.sv_month_video).onFinishFreshAndLoad()
                    return
                }
                viewModel.getMatchProductMonth(page)
            }
        })
        viewModel.matchProductData.observe(viewLifecycleOwner, Observer {
            // Runs before the null checks, so loading also stops when the response has no data.
            requireView().findViewById<SpringView>(R.id.sv_month_video).onFinishFreshAndLoad()
            it ?: return@Observer
            val data = it.data ?: return@Observer
            page++
            if (adapter == null) {
                // The first page's list is cast and becomes the adapter's own list.
                adapter = MatchProductAdapter(requireContext(), data.videos as ArrayList<MatchProductInfo>)
                recyclerView?.adapter = adapter
            } else {
                adapter?.addProducts(data.videos)
            }
        })
        // 仅在已登录时加载第一页
        if (isLoggedIn) viewModel.getMatchProductMonth(page)
    }

    companion object {

        fun newInstance() = RankFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_month_rank, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
