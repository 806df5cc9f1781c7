/*
 * Opens Home's third bottom tab signed in as 100001 and checks the profile it shows against the
 * server. The checks cover the id, the follow and fan counts, and the works and favourites lists.
 * Logging out clears them, so another account's profile shows next.
 */
package user

import androidx.recyclerview.widget.RecyclerView
import com.calvatro.bizs.home.HomeActivity
import com.calvatro.bizs.home.R
import com.calvatro.comp.ui.base.view.bottom.BottomBarLayout
import com.calvatro.bizs.user.data.user.ui.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.prefs.LoginPreference

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    private val server = startServer()
    private lateinit var tab: HomeActivity

    @Before
    fun openMineTab() {
        // 100002 follows 100001, so the fan count checked below is not zero.
        server.state.follow("100002", "100001", true)
        logIn(server, "100001")
        tab = launch(HomeActivity::class.java)
        // The third child of the bottom bar is the mine tab; the wait ends when 100001's nickname
        // shows.
        tab.findViewById<BottomBarLayout>(R.id.bottomNavView).getChildAt(2).performClick()
        waitFor("the profile") { tab.findViewById<android.widget.TextView>(R.id.tv_nickname)?.text?.toString() == "山川旅人" }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheLoggedInUsersNameIdAndCounts() {
        assertEquals("100001", tab.text(R.id.tv_personId))
        assertEquals(server.state.following("100001").size.toString(), tab.text(R.id.tv_follow_num))
        assertEquals(server.state.fans("100001").size.toString(), tab.text(R.id.tv_fans_num))
    }

    @Test
    fun worksTabListsTheUsersVideos() {
        // Counts 100001's own videos that the server shows to 100001.
        val works = server.state.videos.values.count { it.owner == "100001" && server.state.isVisible(it, "100001") }
        waitFor("the works") { tab.findViewById<RecyclerView>(R.id.user_works_list2).adapter?.itemCount == works }
    }

    @Test
    fun favouritesTabListsTheFavourites() {
        // Favourites are pairs of uid and video id; only those of public videos are expected in
        // the list.
        val favourites = server.state.favorites.count { it.first == "100001" && server.state.isPublic(server.state.videos.getValue(it.second)) }
        tab.window.decorView.tap("收藏")
        waitFor("the favourites") { tab.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == favourites }
    }

    @Test
    fun logOutClearsTheSessionAndTheShownWorks() {
        val works = tab.findViewById<RecyclerView>(R.id.user_works_list2)
        // Waits for the works first, so the later empty list shows a clear and not a list that
        // never loaded.
        waitFor("the works") { (works.adapter?.itemCount ?: 0) > 0 }
        tab.findViewById<android.view.View>(R.id.iv_person_setting).performClick()
        val settings = started(SettingActivity::class.java)
        settings.window.decorView.tap("退出登录")
        waitFor("the works cleared") { works.adapter?.itemCount == 0 }
        assertTrue(settings.isFinishing)
        // The token and the stored login info are gone after logout.
        assertNull(LoginPreference.instance.getString("userToken", null))
        assertFalse(LoginPreference.instance.contains("loginInfo"))

        // Another account signs in: 我的 shows it, not the first one.
        logIn(server, "100002")
        // Tapping the tab again after the new login reloads the profile for 100002.
        tab.findViewById<BottomBarLayout>(R.id.bottomNavView).getChildAt(2).performClick()
        waitFor("the second user") { tab.text(R.id.tv_personId) == "100002" }
    }
}
