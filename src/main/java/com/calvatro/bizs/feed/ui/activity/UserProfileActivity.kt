/*
 * Shows another user's profile: header details, follow and chat buttons, a two-tab pager of works
 * and collections, and a report/shield action sheet. onCreate sets the layout, then loadProfile
 * attaches the user-info observer and issues the request; each response fills the header, stores
 * the blocked, following and userName state and builds the pager. bindClickListeners wires the
 * buttons, and follow, unfollow and shield results from the view model update those shared flags
 * and restyle the follow button. The blocked flag stops follow and chat and decides which shield
 * request the sheet sends; it changes only when a shield response succeeds.
 */
package com.calvatro.bizs.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.ui.model.UserProfileModel
import com.calvatro.comp.api.feed.ShieldUserParams
import com.calvatro.comp.api.user.HandleFollowParams
import com.calvatro.comp.ui.base.scrollable.ScrollableLayout
import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.makeramen.roundedimageview.RoundedImageView
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import app.click.click
import app.ui.base.im.chat.ChatInfo
import app.image.ImageLoader
import app.toast.ToastUtils
import app.device.ScreenUtils
import utils.statusbar.StatusBarUtils
import vendor.app.feed.module.R
import vendor.app.feed.module.event.ShieldFanEvent
import app.feed.adapter.TabPagerAdapter2
import app.ui.dialog.ReportDialog
import app.ui.dialog.ReportReasonDialog
import app.feed.ui.rank.AuthorCollectFragment
import app.feed.ui.rank.AuthorProductFragment
import com.drake.channel.sendEvent

@Route(path = "/profile/user")
class UserProfileActivity : ViewCacheActivity() {

    /**
     * Built lazily on first tap of the more button; report opens the reason dialog for this uid
     * with an empty first argument.
     */
    private val actionSheet: ReportDialog by lazy {
        ReportDialog(this).also {
            it.listener = (object : ReportDialog.ReportListener {
                override fun onReport() {
                    reportReasonDialog.showFor("", uid)
                }

                // Asks for the opposite of the current state: blocked true sends
                // ShieldUserParams(uid, false), otherwise true; blocked itself is flipped later by
                // the shield observer in onCreate, not here.
                override fun onShield() {
                    if (blocked) {
                        viewModel.shieldUser(ShieldUserParams(uid,false))
                    } else {
                        viewModel.shieldUser(ShieldUserParams(uid,true))
                    }
                }

            })
        }
    }

    private val reportReasonDialog: ReportReasonDialog by lazy {
        ReportReasonDialog(this, isUser = true)
    }

    /**
     * The key constants are shared with the lazy intent reads below, so both sides must use the
     * same names.
     */
    companion object Launcher{
        private const val KEY_UID = "uid"
        private const val KEY_POSITION = "position"
        private const val KEY_VID = "vid"
         fun startProfile(context: Context, uid: String){
            val i = Intent(context, UserProfileActivity::class.java)
            i.putExtra(KEY_UID, uid)
            context.startActivity(i)
        }

        /**
         * Position and vid are read only by the shield observer to send ShieldFanEvent;
         * startProfile omits them, so they fall back to -1 and empty and that event is skipped.
         */
        fun startProfileAtPosition(context: Context, uid: String, position: Int, vid: String){
            val i = Intent(context, UserProfileActivity::class.java)
            i.putExtra(KEY_UID, uid)
            i.putExtra(KEY_POSITION, position)
            i.putExtra(KEY_VID, vid)
            context.startActivity(i)
        }
    }

    private val viewModel by viewModels<UserProfileModel>()

    /**
     * A missing extra gives an empty uid, which is passed unchanged to every request, event and
     * route below.
     */
    private val uid by lazy {
        intent?.getStringExtra(KEY_UID) ?: ""
    }

    private val vid by lazy {
        intent?.getStringExtra(KEY_VID) ?: ""
    }

    /**
     * -1 means no position was given; the shield observer requires a value of 0 or more.
     */
    private val position by lazy {
        intent?.getIntExtra(KEY_POSITION, -1) ?: -1
    }

    private fun loadProfile() {
        // Attached before loadUserInfo is called at the end; a null response or null data is
        // ignored, so the header keeps its layout defaults.
        viewModel.getUserInfoLiveData().observe(this, Observer { rsp ->
            rsp?.data?.let {
                blocked = it.isBlock ?: false
                // Runs on every emission; existing fragments are reused, so the isBlock passed
                // here only reaches fragments created on this call.
                setupViewPager(it.isBlock ?: false)
                findViewById<TextView>(R.id.tv_user_name).text = it.userName
                userName = it.userName
                findViewById<TextView>(R.id.tv_user_des).text = it.description
                findViewById<TextView>(R.id.tv_focus_num).text = it.followCount
                findViewById<TextView>(R.id.tv_fans_num).text = it.fansCount
                following = it.isFollow ?: false

                if (it.description.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_user_des).visibility = View.VISIBLE
                }else{
                    findViewById<TextView>(R.id.tv_user_des).visibility = View.GONE
                }

                // 0 hides the badge but keeps its space, 1 and 2 pick a drawable and show it, and
                // any other value leaves the badge as it was.
                if (it.verifyTag == 0){
                    findViewById<ImageView>(R.id.iv_user_tag).visibility = View.INVISIBLE
                }else if (it.verifyTag == 1){
                    findViewById<ImageView>(R.id.iv_user_tag).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_user_tag).setImageResource(R.drawable.ic_user_tag_type1)
                }else if (it.verifyTag == 2){
                    findViewById<ImageView>(R.id.iv_user_tag).setImageResource(R.drawable.ic_user_tag_type2)
                    findViewById<ImageView>(R.id.iv_user_tag).visibility = View.VISIBLE
                }

                // Called after following is set from the response so the button matches the server
                // state.
                applyFollowButtonStyle()
                //更新头像
                ScreenUtils.also { sc ->
                    if (it.imgUrl.isNotEmpty()) {
                        // Avatar is an 80dp square converted to pixels; an empty imgUrl falls back
                        // to the default avatar drawable.
                        ImageLoader.loadRoundUrl(
                            this,
                            sc.dp2px(this, 80f),
                            sc.dp2px(this, 80f),
                            findViewById<RoundedImageView>(R.id.iv_avatar),
                            it.imgUrl
                        )
                    }else{
                        ImageLoader.loadRoundRes(
                            this,
                            sc.dp2px(this, 80f),
                            sc.dp2px(this, 80f),
                            findViewById<RoundedImageView>(R.id.iv_avatar),
                            R.drawable.ic_default_avatar
                        )
                    }
                }
            }
        })
        viewModel.loadUserInfo(uid)
    }

    private fun setupViewPager(isBlock:Boolean) {
        //添加两个fragment
        val fProduct = supportFragmentManager.fragments.filterIsInstance<AuthorProductFragment>().firstOrNull()
            ?: AuthorProductFragment.newInstance(uid = uid, isBlock = isBlock)
        val fCollect = supportFragmentManager.fragments.filterIsInstance<AuthorCollectFragment>().firstOrNull()
            ?: AuthorCollectFragment.newInstance(uid = uid, isBlock = isBlock)

        val fragments = ArrayList<Fragment>()
        fragments.add(fProduct)
        fragments.add(fCollect)

        // Titles and fragments are matched by index: 0 is fProduct, 1 is fCollect, and
        // onPageSelected relies on the same order.
        findViewById<ViewPager>(R.id.vp_profile_list).adapter =
            TabPagerAdapter2(
                supportFragmentManager,
                listOf("作品", "收藏"),
                fragments
            )
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(
            findViewById<ViewPager>(R.id.vp_profile_list)
        )


        // Sets a top offset of 5dp on the ScrollableLayout.
        findViewById<ScrollableLayout>(R.id.scrollable_layout)?.setTopOffset(
            ScreenUtils.dp2px(this, 5f)
        )

        //默认指向第一个
        findViewById<ScrollableLayout>(R.id.scrollable_layout)?.helper?.setCurrentScrollableContainer(fProduct)

        findViewById<ViewPager>(R.id.vp_profile_list)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Points the ScrollableLayout at the visible tab's fragment so nested scrolling
            // follows the list on screen; other indices are ignored because the adapter holds two
            // pages.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    findViewById<ScrollableLayout>(R.id.scrollable_layout)?.helper?.setCurrentScrollableContainer(fProduct)
                } else if (position == 1) {
                    findViewById<ScrollableLayout>(R.id.scrollable_layout)?.helper?.setCurrentScrollableContainer(fCollect)
                }
            }

        })
    }

    private fun isLoggedIn(): Boolean {
        val lp = LoginPreference.instance
        // Reads the loginState flag; an absent or null value counts as logged out.
        return lp.getBoolean("loginState", false) ?: false
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            // Passes the current blocked state so the sheet can offer shield or unshield.
            actionSheet.showShieldState(blocked)
        }
        // Only errCode 0 changes state; it broadcasts HandleFollowParams(uid, true) through
        // sendEvent, then restyles. On failure the button keeps its previous look.
        viewModel.getFollowLiveData().observe(this, Observer { rsp ->
            if (rsp.errCode == 0) {
                sendEvent(HandleFollowParams(uid, true))
                following = true
                applyFollowButtonStyle()
            }
        })
        viewModel.getUnfollowLiveData().observe(this, Observer { rsp ->
            if (rsp.errCode == 0) {
                //发通知
                sendEvent(HandleFollowParams(uid, false))
                following = false
                applyFollowButtonStyle()
            }
        })
        // Order of checks: login first (else open the login route), then blocked (toast and stop),
        // then follow or unfollow by the current flag; following itself changes only in the result
        // observers.
        findViewById<RoundBackGround>(R.id.rb_follow).click {
            if (isLoggedIn()) {
                if (blocked) {
                    ToastUtils.showShortText(this, "用户已被您拉黑,不能进行此操作")
                    return@click
                } else {
                    if (following) {
                        val param = FollowParams(uid, false)
                        viewModel.unfollow(param)
                    } else {
                        val param = FollowParams(uid, true)
                        viewModel.follow(param)
                    }
                }
            } else {
                ARouter.getInstance().build("/user/login").navigation()
            }
        }
        // Same login and blocked checks as follow; chat opens with type 1, the uid and userName,
        // which stays empty until the profile response arrives.
        findViewById<RoundBackGround>(R.id.rb_chat).setOnClickListener {
            if (isLoggedIn()) {
                if (blocked) {
                    ToastUtils.showShortText(this, "用户已被您拉黑,不能进行此操作")
                    return@setOnClickListener
                } else {
                    // The ChatInfo is passed as a Serializable extra under "chatInfo", with
                    // FLAG_ACTIVITY_NEW_TASK added to the navigation.
                    val chatInfo = ChatInfo()
                    chatInfo.type = 1
                    chatInfo.id =uid
                    chatInfo.chatName = userName
                    ARouter.getInstance().build("/message/chat")
                        .withSerializable("chatInfo", chatInfo).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        ).navigation()
                }
            } else {
                ARouter.getInstance().build("/user/login").navigation()
            }
        }
        // Label and count both open the same list route with this uid; the fans pair below does
        // the same for its route.
        findViewById<TextView>(R.id.tv_focus_label).click {
            //跳转关注列表
            ARouter.getInstance().build("/follow/list").withString("uid", uid).navigation()
        }
        findViewById<TextView>(R.id.tv_focus_num).click {
            //跳转关注列表
            ARouter.getInstance().build("/follow/list").withString("uid", uid).navigation()
        }
        findViewById<TextView>(R.id.tv_fans_label).click {
            //跳转粉丝列表
            ARouter.getInstance().build("/fans/list").withString("uid", uid).navigation()

        }
        findViewById<TextView>(R.id.tv_fans_num).click {
            //跳转粉丝列表
            ARouter.getInstance().build("/fans/list").withString("uid", uid).navigation()
        }
    }

    /**
     * Followed style adds a 1dp stroke; the unfollowed branch turns stroke off rather than
     * resetting its size and color; refresh() is called last in each branch so the new properties
     * are drawn.
     */
    private fun applyFollowButtonStyle() {
        if (following) {
            findViewById<RoundBackGround>(R.id.rb_follow).run {
                text = "已关注"
                setPureNormalColor(ContextCompat.getColor(this@UserProfileActivity, R.color.cl_followed_bg))
                setPurePressColor( ContextCompat.getColor(this@UserProfileActivity, R.color.cl_followed_bg))
                setHasStroke(true)
                setHasGradient(false)
                setHasStrokeGradient(false)
                setStrokeSize(ScreenUtils.dp2px(this@UserProfileActivity,1f))
                setStrokeColor(ContextCompat.getColor(this@UserProfileActivity, R.color.cl_followed_stroke))
                setTextColor(
                    ContextCompat.getColor(
                        this@UserProfileActivity,
                        R.color.cl_333333
                    )
                )
                refresh()
            }
        } else {
            findViewById<RoundBackGround>(R.id.rb_follow).run {
                text = "关注"
                setPureNormalColor(ContextCompat.getColor(this@UserProfileActivity, R.color.cl_follow_bg))
                setPurePressColor( ContextCompat.getColor(this@UserProfileActivity, R.color.cl_follow_bg))
                setTextColor(
                    ContextCompat.getColor(
                        this@UserProfileActivity,
                        R.color.cl_333333
                    )
                )
                setHasStroke(false)
                setHasGradient(false)
                setHasStrokeGradient(false)

                refresh()
            }
        }
    }

    /**
     * following, userName and blocked mirror the last server responses; shieldRequested limits
     * ShieldFanEvent to once per activity instance.
     */
    private var following = false
    private var userName:String = ""
    private var blocked = false
    private var shieldRequested: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_user_profile)
        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, R.color.cl_status_bar))


        // Profile loading starts before the click listeners are bound.
        loadProfile()
        bindClickListeners()
        //屏蔽用户结果
        viewModel.getShieldLiveData().observe(this, Observer { rsp ->
            if (rsp.errCode == 0) {
                // blocked still holds the state before the request here, so true means the user
                // was just unblocked and "cancelShield" is sent; otherwise "shield".
                if (blocked){
                    sendEvent("", "cancelShield")
                }else{
                    sendEvent("", "shield")

                    // Sent once, and only when launched with position of 0 or more and a non-empty
                    // vid; e.g. startProfileAtPosition(ctx, uid, 3, "v1") yields ShieldFanEvent(3,
                    // "v1") on the first successful shield, while startProfile yields none.
                    if (!shieldRequested){
                        shieldRequested = true
                        if (position >= 0 && vid.isNotEmpty()){
                            sendEvent(ShieldFanEvent(position, vid))
                        }
                    }
                }

                // Flipped only after a successful response and after the events above, which need
                // the old value.
                blocked = !blocked
            }
        })
    }

}
