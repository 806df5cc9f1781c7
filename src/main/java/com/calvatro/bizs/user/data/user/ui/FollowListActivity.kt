/*
 * Shows a paged list of the users that a given uid follows, with a load-more footer and a follow
 * toggle on each row. observeViewModel requests the first page and observes the results. Each page
 * response either builds the adapter or appends to it, then advances page and recomputes hasMore,
 * which the footer's load-more callback checks before requesting more. A follow tap records its
 * row and sends a request, and a success toggles that row. Follow change events from the channel
 * update rows by uid.
 */
package com.calvatro.bizs.user.data.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.modules.business.user.R
import app.user.adapter.FollowUserListAdapter
import app.ui.base.ViewCacheActivity
import app.click.LoadMoreFooter
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.FollowData
import com.calvatro.comp.api.user.HandleFollowParams
import com.calvatro.comp.api.user.UserInfo
import com.liaoinstan.springview.widget.SpringView
import com.umeng.analytics.MobclickAgent

/**
 * @Description:关注列表
 */
@Route(path = "/follow/list")
class FollowListActivity : ViewCacheActivity() {

    private val springView: SpringView
        get() = findViewById(R.id.sv_user_follow)

    /**
     * Read once on first use; a missing extra becomes an empty uid, which is still passed to
     * loadFollowing.
     */
    private val uidLazy = lazy {
        intent.getStringExtra(KEY_UID) ?: ""
    }
    private val uid: String
        get() = uidLazy.value

    private val viewModelLazy = ViewModelLazy(UserViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    })

    private val viewModel
        get() = viewModelLazy.value

    /**
     * Next page to request; it starts at 0 and only advances when a response carries data, so a
     * failed load asks for the same page again.
     */
    private var page = 0
    private var hasMore = false
    private var adapter: FollowUserListAdapter? = null


    /**
     * Row whose follow request is pending; a later tap overwrites it, so each success toggles the
     * most recently tapped row.
     */
    private var selectedPosition = -1

    private fun observeViewModel() {
        viewModel.loadFollowing(uid, page)
        viewModel.followingResult.observe(this) { baseResponse: BaseResponse<FollowData>? ->
            springView.onFinishFreshAndLoad()
            // The footer is finished before the null check so it stops spinning even when a
            // response has no data.
            baseResponse?.data?.let { data ->
                page++
                if (adapter == null) {
                    // The first page with data builds and attaches the adapter; later pages are
                    // appended instead.
                    adapter = FollowUserListAdapter(
                        this@FollowListActivity,
                        data.userList as ArrayList<UserInfo>
                    )
                    adapter?.listener = (object : FollowUserListAdapter.FollowListClickListener {
                        override fun onFollowClick(position: Int, user: UserInfo, isFollow: Boolean) {
                            selectedPosition = position
                            viewModel.handleFollow(HandleFollowParams(user.uid, isFollow))
                        }
                    })
                    findViewById<RecyclerView>(R.id.rv_user_list).adapter = adapter
                } else {
                    adapter?.addUsers(data.userList)
                }
                // For example, 20 users loaded of a total of 45 leaves hasMore true; at 45 of 45
                // it turns false.
                hasMore = adapter?.users?.size!! < data.page.total
            }
        }

        viewModel.handleFollowResult.observe(this) { baseResponse ->
            if (baseResponse.errCode == 0) {
                // A nonzero errCode leaves the row unchanged.
                adapter?.toggleFollow(selectedPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_list)
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, R.color.status_bar_color)
        )
        ImmersiveUtils.setImmersive(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Only pulling up to load more is enabled, which matches the empty onRefresh.
        springView.setEnableHeader(false)
        springView.setFooter(LoadMoreFooter())
        springView.setListener(object : SpringView.OnFreshListener {
            override fun onRefresh() {}
            override fun onLoadmore() {
                // With nothing more to load, the footer is closed at once instead of waiting for a
                // response.
                if (hasMore) viewModel.loadFollowing(uid, page)
                else springView.onFinishFreshAndLoad()
            }
        })
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_user_list).layoutManager = layoutManager
        observeViewModel()

        // Keep the list's follow state in sync with follow change events
        receiveEvent<HandleFollowParams> {
            adapter?.updateFollowState(it.uid, it.isFollow)
        }

        MobclickAgent.onEvent(this, "show_followpage")
    }

    companion object {
        private const val KEY_UID = "uid"

        /**
         * Puts uid into the intent under KEY_UID, where uidLazy reads it.
         */
        fun start(context: Context, uid: String) {
            val starter = Intent(context, FollowListActivity::class.java)
            starter.putExtra(KEY_UID, uid)
            context.startActivity(starter)
        }
    }
}
