/*
 * Shows a monthly popularity ranking: the first users returned go into a fixed header with vote
 * counts, trend icons, avatars and share buttons, and the rest fill a RecyclerView that grows one
 * page at a time. onCreate sets the layout, then initViews sets up the list, the SpringView footer
 * and a scroll listener that blends the title bar color. observeData then hooks up load-more and
 * the LiveData observer before asking for page 0. The observer builds the adapter and header on
 * the first response and appends users on later ones, with page and adapter as the state it shares
 * with the load-more callback.
 */
package com.calvatro.bizs.feed.ui.activity

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.feed.inject.AppResources
import app.feed.adapter.HotRankAdapter
import app.ui.dialog.PosterShareDialog
import app.ui.dialog.ShareRankDialog
import app.ui.base.ViewCacheActivity
import app.image.ImageLoader
import app.click.LoadMoreFooter
import app.click.clickWithTrigger
import app.device.ScreenUtils
import utils.statusbar.StatusBarUtils

import com.calvatro.bizs.feed.data.HotRankData
import com.calvatro.bizs.feed.data.HotRankUser
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.calvatro.bizs.feed.ui.widget.nested.NestedScrollingParent2LayoutImpl2
import com.calvatro.comp.api.model.BaseResponse
import com.liaoinstan.springview.widget.SpringView
import com.makeramen.roundedimageview.RoundedImageView

import java.util.Calendar

class MonthRankActivity : ViewCacheActivity() {

    /**
     * Needs only a Context; the screen takes no extras, so everything it shows comes from
     * RankViewModel.
     */
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, MonthRankActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Index of the next page to request; it starts at 0 and goes up only after a response that
     * carries data, so a failed load is retried with the same index.
     */
    private var page = 0
    /**
     * Stays null until the first page arrives; observeData uses null to mean the header and list
     * have not been built yet.
     */
    private var adapter: HotRankAdapter? = null
    private val viewModel: RankViewModel by viewModels()

    /**
     * Dialogs, colors and the evaluator are lazy, so they are created on first use, which happens
     * after onCreate has a window and resources.
     */
    private val posterShareDialog by lazy {
        PosterShareDialog(this)
    }

    private val evaluator by lazy {
        ArgbEvaluator()
    }

    /**
     * The two ends of the title bar blend: startColor is used with the header fully shown and
     * endColor once it has scrolled away.
     */
    private val startColor by lazy {
        ContextCompat.getColor(this, AppResources.Colors.title_bar_start)
    }

    private val endColor by lazy {
        ContextCompat.getColor(this, AppResources.Colors.title_bar_end)
    }

    private val shareRankDialog by lazy {
        ShareRankDialog(this)
    }

    // The first three users are shown in the header instead of the list
    private val topRankList by lazy {
        ArrayList<HotRankUser>()
    }

    /**
     * Fills the second header slot from topRankList[1]; bindTopRanks calls this only when the list
     * holds at least two users, so the index is in range.
     */
    private fun bindSecondRank() {
        val user = topRankList[1]
        val votes = findViewById<TextView>(AppResources.ViewIds.tv_two_votes)
        votes.text = user.likeCount.toString()
        // A trend of 0 gets the neutral icon; any other value, including negative ones, gets the
        // active icon.
        if (user.trend == 0) {
            val drawable: Drawable = resources.getDrawable(AppResources.Drawables.ic_trend_none)
            // setCompoundDrawables draws with the drawable's current bounds, so without this the
            // icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            (findViewById<TextView>(
                AppResources.ViewIds.tv_two_votes
            )).setCompoundDrawables(null, null, drawable, null)
        } else {
            val drawable: Drawable = resources.getDrawable(AppResources.Drawables.ic_trend_active)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            (findViewById<TextView>(
                AppResources.ViewIds.tv_two_votes
            )).setCompoundDrawables(null, null, drawable, null)
        }

        findViewById<TextView>(AppResources.ViewIds.tv_two_des).text = user.userName
        // The avatar is requested at 80dp in both width and height, converted to pixels for this
        // screen.
        ImageLoader.load(
            this,
            ScreenUtils.dp2px(this, 80F),
            ScreenUtils.dp2px(this, 80F),
            findViewById<RoundedImageView>(AppResources.ViewIds.iv_two_avatar),
            user.avatarUrl
        )
        findViewById<TextView>(AppResources.ViewIds.tv_two_share).setOnClickListener {
            // The ranking is passed as the fixed string "2", matching this slot's position in the
            // header.
            shareRankDialog.show(user.userName, "2")
        }
        val avatar = findViewById<RoundedImageView>(AppResources.ViewIds.iv_two_avatar)
        avatar.clickWithTrigger {
            UserProfileActivity.startProfile(this@MonthRankActivity, user.uid)
        }
    }

    /**
     * Same steps as bindSecondRank for topRankList[2], used only when three users fill the header.
     */
    private fun bindThirdRank() {
        val user = topRankList[2]
        val votes = findViewById<TextView>(AppResources.ViewIds.tv_three_votes)
        votes.text = user.likeCount.toString()
        if (user.trend == 0) {
            val drawable: Drawable = resources.getDrawable(AppResources.Drawables.ic_trend_none)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            (findViewById<TextView>(
                AppResources.ViewIds.tv_three_votes
            )).setCompoundDrawables(null, null, drawable, null)
        } else {
            val drawable: Drawable = resources.getDrawable(AppResources.Drawables.ic_trend_active)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            (findViewById<TextView>(
                AppResources.ViewIds.tv_three_votes
            )).setCompoundDrawables(null, null, drawable, null)
        }

        findViewById<TextView>(AppResources.ViewIds.tv_three_des).text = user.userName
        ImageLoader.load(
            this,
            ScreenUtils.dp2px(this, 80F),
            ScreenUtils.dp2px(this, 80F),
            findViewById<RoundedImageView>(AppResources.ViewIds.iv_three_avatar),
            user.avatarUrl
        )
        findViewById<TextView>(AppResources.ViewIds.tv_three_share).setOnClickListener {
            shareRankDialog.show(user.userName, "3")
        }
        val avatar = findViewById<RoundedImageView>(AppResources.ViewIds.iv_three_avatar)
        avatar.clickWithTrigger {
            UserProfileActivity.startProfile(this@MonthRankActivity, user.uid)
        }
    }

    /**
     * Must run after setContentView, since every view here is looked up by id in that layout.
     */
    private fun initViews() {
        val dt = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so adding 1 gives the month number people use; January
        // gives 1.
        val month = dt[Calendar.MONTH] + 1
        findViewById<TextView>(AppResources.ViewIds.tv_title_text).text = "${month}月人气榜"
        // Pull-to-refresh is turned off, so only the load-more footer can start a request, which
        // is why onRefresh below is left empty.
        findViewById<SpringView>(AppResources.ViewIds.sv_hot_month).setEnableHeader(false)
        findViewById<SpringView>(AppResources.ViewIds.sv_hot_month).setFooter(LoadMoreFooter())
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(AppResources.ViewIds.rv_rank_month).layoutManager = layoutManager

        val layout = findViewById<NestedScrollingParent2LayoutImpl2>(AppResources.ViewIds.nested_scroll_layout)
        // The scroll distance over which the color blends, 320dp minus 85dp, i.e. 235dp in pixels.
        // If this came to 700px and totalScrollY were 350, fraction would be 0.5 and the bar would
        // get the color halfway between startColor and endColor.
        val scroll = ScreenUtils.dp2px(this, 320F) -
                ScreenUtils.dp2px(this, 85F)

        layout.setStickyView(findViewById(AppResources.ViewIds.sticky_view))
        // Fades the title bar color in as the header scrolls away
        layout.setLayoutScrollListener(object : NestedScrollingParent2LayoutImpl2.ScrollListener {
            override fun onScroll(totalScrollY: Int) {
                var fraction = totalScrollY.toFloat() / scroll
                fraction = 1f - (1f - fraction)
                // At or past the full distance the end color is set directly, so further
                // scrolling, where fraction would go over 1, does not feed the evaluator.
                if (totalScrollY >= scroll) {
                    findViewById<RelativeLayout>(AppResources.ViewIds.rl_title_bar)
                        .setBackgroundColor(ContextCompat.getColor(this@MonthRankActivity, AppResources.Colors.title_bar_end))
                } else {
                    findViewById<RelativeLayout>(AppResources.ViewIds.rl_title_bar).setBackgroundColor(
                        evaluator.evaluate(
                            fraction,
                            startColor,
                            endColor
                        ) as Int
                    )
                }
            }
        })
    }

    /**
     * The load-more listener and observer are set before the first request, so the response to
     * page 0 is never missed.
     */
    private fun observeData() {
        findViewById<SpringView>(AppResources.ViewIds.sv_hot_month).setListener(object :
            SpringView.OnFreshListener {
            override fun onLoadmore() {
                // Load-more does nothing until the first page has built the adapter, so page 0 is
                // never requested twice.
                if (adapter != null) {
                    viewModel.getHotRankMonth(page)
                }
            }

            override fun onRefresh() {
            }
        })
        viewModel.hotRankMonthData.observe(this, object :
            Observer<BaseResponse<HotRankData>?> {
            override fun onChanged(t: BaseResponse<HotRankData>?) {
                // Runs on every emission, null or not, so the footer stops its loading state even
                // when a request fails or returns nothing.
                findViewById<SpringView>(AppResources.ViewIds.sv_hot_month).onFinishFreshAndLoad()
                if (t != null) {
                    val data = t.data
                    if (data != null) {
                        // First response: copy the users so fillTopThree can remove the leading
                        // ones without changing data.users, then hand the rest to the adapter.
                        if (adapter == null) {
                            val rankUsers = ArrayList<HotRankUser>()
                            rankUsers.addAll(data.users)
                            // After this, rankUsers starts at the fourth user. With five users,
                            // the header gets three and the list gets two; with two users, the
                            // header gets two and the list is empty.
                            fillTopThree(rankUsers)
                            adapter = HotRankAdapter(this@MonthRankActivity, rankUsers)
                            adapter?.listener = (object :
                                HotRankAdapter.HotRankListener {
                                override fun onUserClick(uid: String) {
                                    UserProfileActivity.startProfile(this@MonthRankActivity, uid)
                                }

                                override fun onRankClick(
                                    rankUser: HotRankUser,
                                    ranking: String
                                ) {
                                    // ranking comes from the adapter, so list rows share in the
                                    // same way as the header's fixed "1", "2" and "3".
                                    shareRankDialog.show(rankUser.userName, ranking)
                                }
                            })
                            findViewById<RecyclerView>(AppResources.ViewIds.rv_rank_month).adapter = adapter
                            // Runs only after fillTopThree, because bindTopRanks reads topRankList
                            // by index.
                            bindTopRanks()
                        } else {
                            // Later pages are only appended; the header is never rebuilt, so users
                            // on later pages never reach it.
                            adapter?.addUsers(data.users)
                        }
                        // Moves to the next page only after a response that carries data, so the
                        // next load-more asks for the page after the one just shown.
                        page += 1
                    }
                }
            }
        })
        // Requests page 0; the answer reaches the observer above.
        viewModel.getHotRankMonth(page)
    }

    /**
     * Fills the top header slot from topRankList[0]; it is called whenever at least one user came
     * back.
     */
    private fun bindFirstRank() {
        val user = topRankList[0]
        val votes = findViewById<TextView>(AppResources.ViewIds.tv_one_votes)
        votes.text = user.likeCount.toString()
        if (user.trend == 0) {
            val drawable: Drawable = resources.getDrawable(AppResources.Drawables.ic_trend_none)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            (findViewById<TextView>(
                AppResources.ViewIds.tv_one_votes
            )).setCompoundDrawables(null, null, drawable, null)
        } else {
            val drawable: Drawable = resources.getDrawable(AppResources.Drawables.ic_trend_active)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            (findViewById<TextView>(
                AppResources.ViewIds.tv_one_votes
            )).setCompoundDrawables(null, null, drawable, null)
        }

        findViewById<TextView>(AppResources.ViewIds.tv_one_des).text = user.userName
        ImageLoader.load(
            this,
            ScreenUtils.dp2px(this, 80F),
            ScreenUtils.dp2px(this, 80F),
            findViewById<RoundedImageView>(AppResources.ViewIds.iv_one_avatar),
            user.avatarUrl
        )
        findViewById<TextView>(AppResources.ViewIds.tv_one_share).setOnClickListener {
            shareRankDialog.show(user.userName, "1")
        }
        val avatar = findViewById<RoundedImageView>(AppResources.ViewIds.iv_one_avatar)
        avatar.clickWithTrigger {
            UserProfileActivity.startProfile(this@MonthRankActivity, user.uid)
        }
    }

    /**
     * Binds one header slot for each user in topRankList. With an empty list no branch matches,
     * and the header views keep whatever the layout set.
     */
    private fun bindTopRanks() {
        if (topRankList.size == 1) {
            bindFirstRank()
        } else if (topRankList.size == 2) {
            bindFirstRank()
            bindSecondRank()
        } else if (topRankList.size == 3) {
            bindFirstRank()
            bindSecondRank()
            bindThirdRank()
        }

    }

    // Moves up to three users from the front of the list into the header list
    private fun fillTopThree(list: ArrayList<HotRankUser>) {
        // Stops early on short lists: with two users, two are moved and the third pass finds the
        // list empty.
        repeat(3) {
            if (list.isNotEmpty()) {
                topRankList.add(list.removeAt(0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.activity_month_rank)
        // Lets the layout draw under the status bar, so the title bar color blend covers that area
        // too.
        StatusBarUtils.setTransparentStatusBarOverlay(this, false)
        initViews()
        // initViews comes first so the SpringView exists with its footer before observeData sets
        // its listener.
        observeData()
        findViewById<ImageView>(AppResources.ViewIds.iv_share).setOnClickListener {
            posterShareDialog.show()
        }
        findViewById<ImageView>(AppResources.ViewIds.iv_back).setOnClickListener {
            this.finish()
        }
    }
}
