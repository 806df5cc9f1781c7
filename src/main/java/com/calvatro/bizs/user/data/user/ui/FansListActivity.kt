/*
 * Shows a paged list of the fans of the user whose id arrives in the intent, fetching pages
 * through UserViewModel and appending them to a FollowUserAdapter as they arrive. onCreate wires
 * the pull-up footer and then calls observeData, which requests page 0 and registers the
 * observers. Each result advances page and recomputes hasMore, which the footer checks before
 * asking for the next page. A follow tap records clickedPosition and sends a follow request, and a
 * successful reply toggles that row; follow events from the channel update rows by uid.
 */
package com.calvatro.bizs.user.data.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.biz.user.ResourceIds
import app.user.adapter.FollowUserAdapter
import utils.statusbar.StatusBarUtils
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import app.ui.base.ViewCacheActivity
import app.click.LoadMoreFooter
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.calvatro.comp.api.user.HandleFollowParams
import com.calvatro.comp.api.user.UserInfo
import com.liaoinstan.springview.widget.SpringView

@Route(path = "/fans/list")
class FansListActivity : ViewCacheActivity() {
    private val viewModel: UserViewModel by viewModels()
    /**
     * Read lazily from the intent on first use; a missing extra becomes an empty string, which is
     * then passed to every load.
     */
    private val uid: String by lazy { intent.getStringExtra(EXTRA_UID) ?: "" }
    private var hasMore = false
    /**
     * Next page to request, starting at 0; it grows only when a result carries data, so a load
     * without data asks for the same page again.
     */
    private var page: Int = 0
    private var adapter: FollowUserAdapter? = null

    /**
     * Row of the most recent follow tap, read when handleFollowResult arrives; -1 until a tap
     * happens.
     */
    private var clickedPosition = -1

    companion object {
        private const val EXTRA_UID = "uid"
        /**
         * Stores uid under EXTRA_UID, the key the lazy uid property reads back.
         */
        fun start(context: Context, uid: String) {
            Intent(context, FansListActivity::class.java).run {
                putExtra(EXTRA_UID, uid)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.LayoutRes.activity_fans_list)
        // 设置沉浸式状态栏
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, ResourceIds.ColorIds.color_status_bar)
        )
        ImmersiveUtils.applyImmersive(this)
        findViewById<ImageView>(ResourceIds.IdRes.iv_back).setOnClickListener { finish() }
        findViewById<SpringView>(ResourceIds.IdRes.sv_user_fans).apply {
            // The header is off, so only pulling up starts a load and onRefresh has no body.
            setEnableHeader(false)
            setFooter(LoadMoreFooter())
            setListener(object : SpringView.OnFreshListener {
                override fun onRefresh() {

                }

                override fun onLoadmore() {
                    // With no more pages no result will come back, so the footer has to be closed
                    // here or it would keep spinning.
                    if (hasMore) viewModel.loadFans(uid, page)
                    else findViewById<SpringView>(ResourceIds.IdRes.sv_user_fans).onFinishFreshAndLoad()
                }
            })
        }
        LinearLayoutManager(this).let {
            findViewById<RecyclerView>(ResourceIds.IdRes.rv_fans_list).layoutManager = it
        }
        // Runs after the layout manager is set, so the adapter created by the first result
        // attaches to a ready RecyclerView.
        observeData()
        // Keep the list's follow state in sync with follow events posted elsewhere
        receiveEvent<HandleFollowParams> {
            adapter?.updateFollowState(it.uid, it.isFollow)
        }
    }

    private fun observeData() {
        viewModel.loadFans(uid, page)
        viewModel.fansResult.observe(this@FansListActivity, Observer { t ->
            findViewById<SpringView>(ResourceIds.IdRes.sv_user_fans).onFinishFreshAndLoad()
            t?.data?.let { response ->
                page += 1
                // The first result creates and attaches the adapter; later results only append to
                // it.
                if (null == adapter) {
                    adapter = FollowUserAdapter(
                        this@FansListActivity,
                        response.userList as ArrayList<UserInfo>
                    )
                    adapter?.listener = object : FollowUserAdapter.OnFollowClickListener {
                        override fun onFollowClick(pos: Int, user: UserInfo, isFollow: Boolean) {
                            clickedPosition = pos
                            HandleFollowParams(user.uid, isFollow).run {
                                viewModel.handleFollow(this)
                            }
                        }
                    }
                    findViewById<RecyclerView>(ResourceIds.IdRes.rv_fans_list).adapter = adapter
                } else {
                    adapter?.addUsers(response.userList)
                }
                // For example, with a total of 25 and pages of 10, sizes 10 and 20 keep hasMore
                // true, and a final page of 5 reaches 25 and stops loading.
                hasMore = adapter?.users?.size!! < response.page.total
            }
        })
        viewModel.handleFollowResult.observe(this, Observer { response ->
            if (response.errCode == 0) adapter?.toggleFollow(clickedPosition)
        })
    }
}
