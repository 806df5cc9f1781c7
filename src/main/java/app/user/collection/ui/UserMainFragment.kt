/*
 * Shows the signed-in user's profile header (id, nickname, signature, follow and fans counts,
 * verify icon, avatar) above a two-tab pager of child fragments. onCreateView binds the views
 * through initViews, creates the UserViewModel and observes its userInfoResult. initTabs and
 * onResume call loadLoginInfo, which reads the stored login and asks the view model for that
 * user's info. Each successful response goes to updateUserInfo, which fills the views, stores the
 * info in LoginPreference and pushes the nickname and image to the IM profile. The view model must
 * be assigned before loadLoginInfo runs, or the load request is skipped by the safe call.
 */
package app.user.collection.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.astuetz.PagerSlidingTabStrip
import com.calvatro.bizs.user.data.user.ui.FansListActivity
import com.calvatro.bizs.user.data.user.ui.FollowListActivity
import com.calvatro.bizs.user.data.user.ui.SettingActivity
import com.calvatro.bizs.user.data.user.ui.UserEditActivity
import com.calvatro.bizs.user.data.user.ui.UserViewModel
import com.calvatro.comp.api.account.AccountLoginResult
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.UserInfo
import com.makeramen.roundedimageview.RoundedImageView
import com.tencent.imsdk.TIMFriendshipManager
import com.umeng.analytics.MobclickAgent

import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.log.LocalLogDelegate
import app.ui.base.ViewCacheFragment
import app.image.ImageLoader
import app.user.R
import app.user.adapter.FragmentTabAdapter
import storage.prefs.LoginPreference
import utils.statusbar.StatusBarUtils

@Route(path = "/user/main")
class UserMainFragment: ViewCacheFragment(), View.OnClickListener {
    /**
     * Tab titles, matched by index to the fragments initTabs adds: works page first, collection
     * page second.
     */
    private val titles = arrayOf("作品", "收藏")

    /**
     * Stays empty until loadLoginInfo finds a stored login; the follow and fans click handlers
     * read it at click time, so a click before then passes an empty id.
     */
    private var userId = ""
    private var settingView: ImageView? = null
    private var avatarView: RoundedImageView? = null
    private var idView: TextView? = null
    private var signatureView: TextView? = null
    private var fansCountView: TextView? = null
    private var followCountView: TextView? = null

    private var tabStrip: PagerSlidingTabStrip? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: FragmentTabAdapter? = null
    private var nameView: TextView? = null
    private var editButton: ImageView? = null
    private var genderView: ImageView? = null
    private var displayMetrics: DisplayMetrics? = null
    /**
     * Created in initViews; if initTabs ran first, the safe-call adds would be skipped and the
     * adapter would get null.
     */
    private var fragments: ArrayList<Fragment>? = null
    private var followLayout: LinearLayout? = null
    private var fansLayout: LinearLayout? = null

    companion object {
        private const val TAG = "UserInfo"

        /**
         * Held in the companion, so it is shared by every instance of this fragment, and each
         * onCreateView replaces it with a view model scoped to the new fragment.
         */
        var userViewModel: UserViewModel? = null
    }

    /**
     * Returns early with no stored "loginInfo", leaving userId and the shown data as they were.
     */
    private fun loadLoginInfo() {
        val accountInfo = LoginPreference.instance.getParcelable("loginInfo", AccountLoginResult::class.java) ?: return
        userId = accountInfo.uid
        userViewModel?.loadUserInfo(userId)
    }

    private fun initViews(view: View) {
        // Kept for the dp and sp conversions in setupTabStrip.
        displayMetrics = resources.displayMetrics
        fragments = ArrayList()
        editButton = view.findViewById(R.id.iv_person_edit)
        settingView = view.findViewById(R.id.iv_person_setting) as ImageView?
        settingView?.setOnClickListener(this)

        avatarView = view.findViewById<View>(R.id.avatar) as RoundedImageView
        idView = view.findViewById<View>(R.id.tv_personId) as TextView
        signatureView = view.findViewById<View>(R.id.tv_signature) as TextView
        followCountView = view.findViewById<View>(R.id.tv_follow_num) as TextView
        fansCountView = view.findViewById<View>(R.id.tv_fans_num) as TextView
        followLayout = view.findViewById(R.id.ll_follow)
        followLayout?.setOnClickListener {
            FollowListActivity.start(requireContext(), userId)
            MobclickAgent.onEvent(requireContext(), "click_follow")
        }

        fansLayout = view.findViewById(R.id.ll_fans)
        fansLayout?.setOnClickListener {
            FansListActivity.start(requireContext(), userId)
            MobclickAgent.onEvent(requireContext(), "click_fans")
        }

        tabStrip = view.findViewById<View>(R.id.tab_strip) as PagerSlidingTabStrip
        viewPager = view.findViewById<View>(R.id.pager) as ViewPager
        nameView = view.findViewById(R.id.tv_nickname)
        genderView = view.findViewById(R.id.iv_Ver)

        // Opens the edit screen with no extras.
        editButton?.clickWithTrigger {
            startActivity(Intent(context, UserEditActivity::class.java))
        }
    }

    /**
     * Converts sizes with the stored metrics and truncates with toInt, so at a density of 2.0 the
     * 1dp lines become 2px. The underline and dividers are transparent, so only the indicator line
     * shows under the selected tab.
     */
    private fun setupTabStrip() {
        tabStrip?.setShouldExpand(true)
        tabStrip?.setDividerColor(Color.TRANSPARENT)
        tabStrip?.setUnderlineHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics).toInt())
        tabStrip?.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics).toInt())
        tabStrip?.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, displayMetrics).toInt())
        tabStrip?.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_color))
        tabStrip?.setUnderlineColor(Color.TRANSPARENT)
        tabStrip?.setIndicatorColor(resources.getColor(R.color.day_mode_base))
    }

    private fun updateUserInfo(infoDatas: UserInfo) {
        idView?.text = infoDatas.uid
        nameView?.text = infoDatas.userName.toString()
        // An empty description hides the signature row with GONE, so it takes no space, and clears
        // any older text.
        if (infoDatas.description.isNotEmpty()) {
            signatureView?.text = infoDatas.description
            signatureView?.visibility = View.VISIBLE
        } else {
            signatureView?.text = ""
            signatureView?.visibility = View.GONE
        }

        followCountView?.text = infoDatas.followCount.toString()
        fansCountView?.text = infoDatas.fansCount.toString()
        // verifyTag 0 hides the icon but keeps its space; 1 and 2 pick the female or male icon.
        // Any other value leaves the icon as it was last set.
        if (infoDatas.verifyTag == 0) {
            genderView?.visibility = View.INVISIBLE
        } else if (infoDatas.verifyTag == 1) {
            genderView?.setImageResource(R.drawable.icon_verify_female)
            genderView?.visibility = View.VISIBLE
        } else if (infoDatas.verifyTag == 2) {
            genderView?.setImageResource(R.drawable.icon_verify_male)
            genderView?.visibility = View.VISIBLE
        }
        // Overwrites the stored "userInfo" on every successful response.
        LoginPreference.instance.putParcelable("userInfo", infoDatas)

        if (infoDatas.imgUrl.isNotEmpty()) {
            // The avatar is requested at 80dp square, converted to pixels by ScreenUtils.dp2px.
            // The !! needs initViews to have bound avatarView; with no image URL a default head
            // drawable is used instead.
            ImageLoader.loadUrl(requireContext(), ScreenUtils.dp2px(requireContext(), 80f), ScreenUtils.dp2px(requireContext(), 80f), avatarView!!, infoDatas.imgUrl)
        } else{
            ImageLoader.loadDrawable(requireContext(), ScreenUtils.dp2px(requireContext(), 80f), ScreenUtils.dp2px(requireContext(), 80f), avatarView!!, R.drawable.ic_heads)
        }

        //更新IM个人的资料
        val profileParam = HashMap<String, Any>()
        profileParam["Tag_Profile_IM_Image"] = infoDatas.imgUrl.toString()
        profileParam["Tag_Profile_IM_Nick"] = infoDatas.userName.toString()
        // The callback is null, so the IM update's outcome is never checked.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParam,null)
    }

    override fun initTabs() {
        // Starts the user-info request before the pager is built; the response arrives through the
        // observer set in onCreateView.
        loadLoginInfo()
        val fragmentManager: FragmentManager = childFragmentManager
        val worksFragment = UserWorksFragment()
        val collectionFragment = CollectionFragment()
        fragments?.add(worksFragment)
        fragments?.add(collectionFragment)
        pagerAdapter = FragmentTabAdapter(fragmentManager, titles, fragments)
        // The adapter must be set before tabStrip.setViewPager, because the strip builds its tabs
        // from the pager's adapter.
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = 0
        tabStrip?.setViewPager(viewPager)
        // Styling is applied after setViewPager, once the tab views exist.
        setupTabStrip()
    }

    override fun onClick(view: View) {
        // Only the settings icon registers this listener, so other ids are ignored.
        if (view.id == R.id.iv_person_setting){
            SettingActivity.start(requireContext())
            MobclickAgent.onEvent(requireContext(), "click_settings")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_collection_main, container, false)
        initViews(view)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and a new
        // observer is added with each new view.
        userViewModel?.userInfoResult?.observe(viewLifecycleOwner, Observer<BaseResponse<Any?>> {
            val code = it.errCode
            val errStr = it.errMsg
            val data = it.data
            // Only errCode 0 with non-null data counts as success, and the data is cast to
            // UserInfo. Anything else shows a long toast with the server's errMsg.
            if (code == 0 && data != null) {
                LocalLogDelegate.d(TAG, "request userinfo: $data")
                updateUserInfo(data as UserInfo)
            } else{
                Toast.makeText(context, "${getString(R.string.error_message)}:$errStr", Toast.LENGTH_LONG).show()
            }
        })
        return view
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTransparentStatusBarOverlay(requireActivity(), false)

        // Reloads only when the base class's isLoginChanged() reports true, so returning to the
        // page does not refetch each time.
        if (isLoginChanged()){
            loadLoginInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs a page-view analytics event each time the view is created.
        MobclickAgent.onEvent(requireContext(), "show_mepage")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
