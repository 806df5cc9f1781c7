/*
 * Exercises following and blocking as user 100001. A follow made on a profile shows in the
 * follower's following list and in the followed user's fans list. Unfollowing from the list row
 * removes it from both. A blocked user can be neither followed nor chatted with. Lists are read
 * from their adapters' data, so they need no layout.
 */
package user

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.adapter.FollowUserAdapter
import app.user.adapter.FollowUserListAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.ui.activity.UserProfileActivity
import com.calvatro.bizs.home.R
import com.calvatro.bizs.user.data.user.ui.FansListActivity
import com.calvatro.bizs.user.data.user.ui.FollowListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FollowTest {

    private val server = startServer()

    /**
     * Every test runs signed in as 100001 before any screen is opened.
     */
    @Before
    fun logInAsFirstUser() = logIn(server, "100001")

    @After
    fun stop() = server.stop()

    /**
     * Opens the profile through its route and waits until the name expected for that uid is shown.
     */
    private fun profile(uid: String, name: String): UserProfileActivity {
        ARouter.getInstance().build("/profile/user").withString("uid", uid).navigation()
        val profile = started(UserProfileActivity::class.java)
        waitFor("the profile of $name") { profile.text(R.id.tv_user_name) == name }
        return profile
    }

    private fun following(from: Activity, uid: String): RecyclerView {
        FollowListActivity.start(from, uid)
        val list = started(FollowListActivity::class.java).findViewById<RecyclerView>(R.id.rv_user_list)
        // The list gets its adapter once the server's answer arrives.
        waitFor("the following list") { list.adapter != null }
        return list
    }

    private fun names(list: RecyclerView) = (list.adapter as FollowUserListAdapter).users.map { it.userName }

    private fun fans(uid: String): List<String> {
        ARouter.getInstance().build("/fans/list").withString("uid", uid).navigation()
        val list = started(FansListActivity::class.java).findViewById<RecyclerView>(R.id.rv_fans_list)
        waitFor("the fans list") { list.adapter != null }
        return (list.adapter as FollowUserAdapter).users.map { it.userName }
    }

    @Test
    fun followFromAProfileShowsInBothListsAndUnfollowRemovesIt() {
        val profile = profile("100006", "老周看世界")
        assertEquals("关注", profile.text(R.id.rb_follow))
        profile.findViewById<View>(R.id.rb_follow).performClick()
        // The follow is checked on the server first, then on the button.
        waitFor("the follow") { server.state.isFollowing("100001", "100006") }
        waitFor("the button") { profile.text(R.id.rb_follow) == "已关注" }
        val list = following(profile, "100001")
        assertTrue("老周看世界" in names(list))
        // 100001's own name appears among 100006's fans.
        assertTrue("山川旅人" in fans("100006"))

        // Unfollow with the row's button in the following list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Exact sizes make the rows real children, so the row holder below exists; a row that is
        // not laid out would give null.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(names(list).indexOf("老周看世界"))!!.itemView.findViewById<View>(R.id.rb_follow).performClick()
        waitFor("the unfollow") { !server.state.isFollowing("100001", "100006") }
        // Both lists are opened again, so they show the server's state after the unfollow.
        assertFalse("老周看世界" in names(following(profile, "100001")))
        assertFalse("山川旅人" in fans("100006"))
    }

    @Test
    fun blockedUserCanBeNeitherFollowedNorMessaged() {
        val profile = profile("100003", "蜀地吃货")
        // The more menu's dialog holds the block action.
        profile.findViewById<View>(R.id.iv_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_shield).performClick()
        waitFor("the block") { server.state.isBlocking("100001", "100003") }
        // Waits until the profile reflects the block by showing its blocked-state layout.
        waitFor("the works tab hidden") { profile.findViewById<View>(R.id.shield_layout)?.visibility == View.VISIBLE }

        profile.findViewById<View>(R.id.rb_follow).performClick()
        assertEquals("用户已被您拉黑,不能进行此操作", ShadowToast.getTextOfLatestToast())
        // Clears the last toast so the next assert proves the chat tap raised a toast of its own.
        ShadowToast.reset()
        profile.findViewById<View>(R.id.rb_chat).performClick()
        assertEquals("用户已被您拉黑,不能进行此操作", ShadowToast.getTextOfLatestToast())
        assertFalse(server.state.isFollowing("100001", "100003"))
        // The chat tap started no screen.
        assertEquals(null, shadowOf(profile.application).nextStartedActivity)
    }
}
