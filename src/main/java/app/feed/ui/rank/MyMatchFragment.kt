/*
 * Shows the logged-in user's weekly and monthly contest results, or a sign-in prompt and a
 * not-participating layout instead. Login state is read from LoginPreference. lazyInit subscribes
 * to the channel bus so that logout and login events toggle the prompt again, and a login event
 * also asks RankViewModel for popularity data again. The popularity LiveData observer fills the
 * grade views from the response. At setup the data is requested only if the user is already logged
 * in, and the login button opens the sign-in route.
 */
package app.feed.ui.rank

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.click.clickWithTrigger
import app.device.ScreenUtils
import com.drake.channel.channelBus
import app.feed.inject.AppResources
import app.network.user.LogoutUser
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.ChannelScope
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel
import com.calvatro.comp.ui.base.view.RoundBackGround
import kotlinx.coroutines.launch

class MyMatchFragment : ViewCacheFragment() {

    private val viewModel by viewModels<RankViewModel>()

    companion object {
        fun newInstance(): MyMatchFragment = MyMatchFragment()
    }

    private fun isLoggedIn(): Boolean {
        // The flag counts as false when the "loginState" key is absent or the call yields null.
        return LoginPreference.instance.getBoolean("loginState", false) ?: false
    }

    /**
     * Hides the sign-in prompt when logged in and shows it otherwise. It is called from
     * onViewCreated and from both bus subscriptions, so it may run before the view exists or after
     * it is gone.
     */
    private fun updateLoginLayout() {
        // Without a view there is nothing to update; onViewCreated refreshes the layout later.
        if (view == null) return
        if (isLoggedIn()) {
            requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutLogin).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutLogin).visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.LayoutIds.fragmentMyMatch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateLoginLayout()
    }

    override fun lazyInit() {
        // An empty target list matches any tag, so every LogoutUser event refreshes the prompt,
        // while login handling reacts only to events tagged "Login".
        val loginOutTargets = arrayOf<String>()
        val loginInTargets = arrayOf("Login")

        // Each subscription is cancelled at the fragment's ON_DESTROY, so neither loop runs past
        // the fragment's life.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (event in channelBus.openSubscription()) {
                if (event.event is LogoutUser && (loginOutTargets.isEmpty() || event.tag in loginOutTargets)) {
                    updateLoginLayout()
                }
            }
        }

        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (event in channelBus.openSubscription()) {
                // Any String payload tagged "Login" counts as a login signal: the prompt is
                // toggled again and popularity is fetched for the newly logged-in user.
                if (event.event is String && (loginInTargets.isEmpty() || event.tag in loginInTargets)) {
                    updateLoginLayout()
                    viewModel.getPopularity()
                }
            }
        }

        val weekRankFragment = WeekRankFragment.create()
        val monthRankFragment = RankFragment.newInstance()
        val fragments = ArrayList<Any>()
        fragments.add(weekRankFragment)
        fragments.add(monthRankFragment)

        // The observer is bound to viewLifecycleOwner, so it stops delivering once the view is
        // destroyed, even if the fragment itself remains.
        viewModel.popularity.observe(viewLifecycleOwner) { it ->
            // 参赛时显示本周和本月成绩，否则显示未参赛布局
            it?.data?.let { response ->
                if (response.isCampaign) { // 是否在比赛中 true：是 false：暂未比赛
                    requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutGrade).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(AppResources.ViewIds.tvWeekTitle).text =
                        "本周成绩(" + response.beginDate + "至" + response.endDate + ")"
                    // The span runs from just after "获得" to the first "个", so only the count is
                    // enlarged. With weeklyLikeCount 15 the text is "获得15个赞", and indices 2 to 4
                    // cover "15", drawn at 24sp converted to pixels.
                    val weekNum = SpannableString("获得" + response.weeklyLikeCount + "个赞")
                    weekNum.setSpan(
                        AbsoluteSizeSpan(
                            ScreenUtils.sp2px(
                                requireContext(),
                                24f
                            )
                        ), "获得".length, (weekNum.indexOf("个")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    requireView().findViewById<TextView>(AppResources.ViewIds.tvWeekLike).text = weekNum

                    // The rank uses the same pattern: "第3名" gets a span from index 1 to 2, so only
                    // "3" is enlarged.
                    val weekRank = SpannableString("第" + response.weeklyRank + "名")
                    weekRank.setSpan(
                        AbsoluteSizeSpan(
                            ScreenUtils.sp2px(
                                requireContext(),
                                24f
                            )
                        ), "第".length, (weekRank.indexOf("名")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    requireView().findViewById<TextView>(AppResources.ViewIds.tvWeekRanking).text = weekRank
                    requireView().findViewById<TextView>(AppResources.ViewIds.tvDiffFirstWeek).text =
                        "距前一名还差" + response.weeklyDiffRankFirst + "票"

                    requireView().findViewById<TextView>(AppResources.ViewIds.tvMonthTitle).text =
                        "本月成绩(" + response.monthBeginDate + "至" + response.monthEndDate + ")"
                    val monthNum = SpannableString("获得" + response.monthlyLikeCount + "个赞")
                    monthNum.setSpan(
                        AbsoluteSizeSpan(
                            ScreenUtils.sp2px(
                                requireContext(),
                                24f
                            )
                        ), "获得".length, (monthNum.indexOf("个")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    requireView().findViewById<TextView>(AppResources.ViewIds.tvMonthLike).text = monthNum

                    val monthRank = SpannableString("第" + response.monthlyRank + "名")
                    monthRank.setSpan(
                        AbsoluteSizeSpan(
                            ScreenUtils.sp2px(
                                requireContext(),
                                24f
                            )
                        ), "第".length, (monthRank.indexOf("名")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    requireView().findViewById<TextView>(AppResources.ViewIds.tvMonthRanking).text = monthRank
                    requireView().findViewById<TextView>(AppResources.ViewIds.tvDiffFirstMonth).text =
                        "距前一名还差" + response.monthlyDiffRankFirst + "票"

                    // In a contest the not-participating layout is removed. Outside one, the grade
                    // layout becomes INVISIBLE rather than GONE, so it still takes up its space.
                    requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutNotMatch).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutNotMatch).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(AppResources.ViewIds.layoutGrade).visibility = View.INVISIBLE
                }
            }
            // A missing response or missing data leaves the other grade views unchanged but hides
            // both gap-to-previous-rank texts.
            if (it?.data == null) {
                requireView().findViewById<TextView>(AppResources.ViewIds.tvDiffFirstWeek).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(AppResources.ViewIds.tvDiffFirstMonth).visibility = View.INVISIBLE
            }
        }
        // Logged-out users get no request here; the fetch happens later, when the "Login" bus
        // event arrives.
        if (isLoggedIn()) {
            viewModel.getPopularity()
        }
        requireView().findViewById<RoundBackGround>(AppResources.ViewIds.loginButton).clickWithTrigger {
            // Opens the sign-in page through ARouter's "/user/login" path.
            ARouter.getInstance().build("/user/login").navigation() // 登录入口
        }
    }
}
