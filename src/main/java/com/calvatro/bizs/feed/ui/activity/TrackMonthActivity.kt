/*
 * Shows a paged list of ranked products in a RecyclerView wrapped by a SpringView that offers
 * pull-to-refresh and load-more, fed by RankViewModel's monthly rank data. Every request goes
 * through getTopicRankMonth with the current page counter; the topicRankMonthData observer ends
 * the spring animation, builds or updates the adapter and advances the counter. Follow taps from
 * the adapter are gated on the stored login flag and record the tapped row, which the follow and
 * unfollow observers later use to flip that row's state.
 */
package com.calvatro.bizs.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import app.click.LoadMoreFooter
import app.click.PullRefreshHeader
import app.feed.inject.AppResources
import app.feed.adapter.ProductRankAdapter
import utils.statusbar.StatusBarUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.data.MatchProductInfo
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.calvatro.comp.api.model.Author
import com.liaoinstan.springview.widget.SpringView
import com.alibaba.android.arouter.launcher.ARouter

class TrackMonthActivity : ViewCacheActivity() {

    private val rankViewModel: RankViewModel by viewModels()
    private var adapter: ProductRankAdapter? = null
    /**
     * Next page to request: refresh resets it to 0, and each response that carries data increments
     * it once.
     */
    private var page = 0
    private val trackCode by lazy { intent.getStringExtra(KEY_TRACK_CODE) ?: "" }
    /**
     * Row of the latest follow tap, shared with the follow and unfollow observers; it is -1 until
     * the first tap, and each result updates whichever row it holds when that result arrives.
     */
    private var clickedPosition = -1

    companion object {
        private const val KEY_TRACK_CODE = "track_code"
        /**
         * Passes code under KEY_TRACK_CODE; trackCode reads it back lazily and falls back to an
         * empty string when the extra is absent.
         */
        fun start(context: Context, code: String) {
            val intent = Intent(context, TrackMonthActivity::class.java)
            intent.putExtra(KEY_TRACK_CODE, code)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.activity_track_month)
        val statusBarDrawable = ContextCompat.getColor(this, AppResources.ColorIds.status_bar_color)
        StatusBarUtils.applyStatusBarColorByVersion(this, statusBarDrawable)
        findViewById<ImageView>(AppResources.ViewIds.iv_back).setOnClickListener { finish() }

        findViewById<RecyclerView>(AppResources.ViewIds.rv_track_list).let {
            it.layoutManager = LinearLayoutManager(this@TrackMonthActivity)
        }
        findViewById<SpringView>(AppResources.ViewIds.sv_track_month).apply {
            header = PullRefreshHeader(this@TrackMonthActivity)
            footer = LoadMoreFooter()

            setListener(object : SpringView.OnFreshListener {
                override fun onRefresh() {
                    // Restarting at page 0 makes the observer replace the list instead of
                    // appending to it.
                    page = 0
                    rankViewModel.getTopicRankMonth(page)
                }

                override fun onLoadmore() {
                    // Load-more does nothing until the first response has created the adapter.
                    if (adapter != null) {
                        rankViewModel.getTopicRankMonth(page)
                    }
                }
            })
        }

        rankViewModel.topicRankMonthData.observe(this, Observer { response ->
            findViewById<SpringView>(AppResources.ViewIds.sv_track_month).onFinishFreshAndLoad()
            // A response without data leaves page unchanged, so the next load-more asks for the
            // same page again.
            response?.data?.let {
                // The first loaded page creates the adapter; later pages replace (page 0) or append
                if (adapter == null) {
                    adapter = ProductRankAdapter(this@TrackMonthActivity, it.videos as ArrayList<MatchProductInfo>)
                    adapter?.listener = (object : ProductRankAdapter.OnFollowClickListener {
                        override fun onFollowClick(
                            author: Author,
                            position: Int,
                            isFollow: Boolean
                        ) {
                            // Without the stored login flag, the tap opens the login route instead
                            // of calling the API.
                            if (readLoginState()) {
                                clickedPosition = position
                                val params = FollowParams(
                                    author.uid,
                                    isFollow
                                )
                                // The flag selects the call: a true result arrives on
                                // followResult and marks the row followed, a false one on
                                // unfollowResult.
                                if (isFollow) {
                                    rankViewModel.follow(params)
                                } else {
                                    rankViewModel.unFollow(params)
                                }
                            } else {
                                ARouter.getInstance()
                                    .build("/user/login").navigation()
                            }
                        }

                    })
                    findViewById<RecyclerView>(AppResources.ViewIds.rv_track_list).adapter = adapter
                } else {
                    if (page == 0) {
                        adapter?.replaceItems(it.videos)
                    } else {
                        adapter?.addItems(it.videos)
                    }
                }
                // Example: the first load of page 0 builds the adapter and page becomes 1;
                // load-more fetches page 1, appends it, and page becomes 2; refresh resets to 0,
                // replaces the list, and page becomes 1.
                page++
            }
        })
        rankViewModel.getTopicRankMonth(page)

        // Only errCode 0 changes the row, so a failed follow leaves its displayed state as it was.
        rankViewModel.followResult.observe(this, Observer { response ->
            if (response?.errCode == 0) {
                adapter?.setFollowState(true, clickedPosition)
            }
        })
        rankViewModel.unfollowResult.observe(this, Observer { response ->
            if (response?.errCode == 0) {
                adapter?.setFollowState(false, clickedPosition)
            }
        })
    }

    private fun readLoginState(): Boolean {
        // Reads the loginState flag and treats a missing or null value as logged out.
        return LoginPreference.instance.getBoolean("loginState", false) ?: false
    }
}
