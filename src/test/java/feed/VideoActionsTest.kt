/*
 * Covers the actions on a recommended video page against a server started for each test. It likes
 * a video while logged in and while logged out, and it follows an author. After the follow, the
 * follow tab shows that author's videos and its grid opens the player at the tapped one. Each test
 * logs in as the user it needs, or not at all.
 */
package feed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feed.adapter.FeedVideoAdapter
import app.feed.recommend.RecommendFeedFragment
import app.feed.recommend.TabFollowFragment
import app.feed.ui.rank.PlayFeedItemFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.ui.activity.PlayFeedVideoActivity
import com.calvatro.bizs.home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.logIn
import user.startServer
import user.started
import user.waitFor

@RunWith(RobolectricTestRunner::class)
class VideoActionsTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    private fun pullDown(spring: View) {
        val t = SystemClock.uptimeMillis()
        // One drag from y 10 to y 400, 390 px downward, with all events sharing one timestamp.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, y) -> spring.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
    }

    private fun likeIcon(view: View): Int =
        shadowOf((view as TextView).compoundDrawables[1]).createdFromResId

    @Test
    fun likingRaisesTheCountOnTheServerAndTurnsTheHeartRed() {
        logIn(server, "100004")
        val page = openHome().feedTab<RecommendFeedFragment>(1).videoPage(0)
        val like = page.requireView().findViewById<View>(R.id.likeButton)
        assertEquals(R.drawable.feed_icon_unlike, likeIcon(like))
        like.performClick()
        // The server's like count for v004 goes from 5 to 6.
        waitFor("the like") { server.state.likeCount("v004") == 6L }
        waitFor("the red heart") { likeIcon(like) == R.drawable.feed_item_ic_like_press }
    }

    @Test
    fun likingLoggedOutOpensTheLoginRoute() {
        val page = openHome().feedTab<RecommendFeedFragment>(1).videoPage(0)
        page.tap(R.id.likeButton)
        // Without a login, the tap only routes to /user/login, and the server's count stays at 5.
        assertEquals("/user/login", ARouter.getInstance().history.last().path)
        assertEquals(5L, server.state.likeCount("v004"))
    }

    @Test
    fun followingTheAuthorBringsTheirVideosIntoTheFollowTabAndTheGridOpensThePlayerThere() {
        logIn(server, "100001")
        val home = openHome()
        // Page 1 of the recommend tab belongs to user 100003, whom 100001 then follows.
        val page = home.feedTab<RecommendFeedFragment>(1).videoPage(1)
        assertEquals("蜀地吃货", page.text(R.id.tv_user_name))
        page.tap(R.id.iv_follow_user)
        waitFor("the follow") { server.state.isFollowing("100001", "100003") }
        waitFor("the follow sign hidden") { page.requireView().findViewById<View>(R.id.iv_follow_user).visibility == View.INVISIBLE }

        // The follow tab shows its first load; pulling it down asks again.
        val follow = home.feedTab<TabFollowFragment>(0).requireView()
        val grid = follow.findViewById<RecyclerView>(R.id.rv_follow)
        waitFor("the followed videos") { grid.adapter != null }
        // This list is read again after the pull, so the refresh must fill the same list that the
        // adapter holds.
        val videos = (grid.adapter as FeedVideoAdapter).feedVideos
        pullDown(follow.findViewById(R.id.sv_follow))
        waitFor("the new author's videos") { videos.any { it.videoId == "v009" } && videos.any { it.videoId == "v008" } }

        // The grid is laid out 4000 px tall so that row 2 has a view holder to tap.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        val tapped = 2
        grid.findViewHolderForAdapterPosition(tapped)!!.itemView.performClick()
        val player = started(PlayFeedVideoActivity::class.java)
        val pager = player.findViewById<ViewPager2>(R.id.vp_feed_video)
        // The player opens its pager at the tapped index, and the resumed page must show the same
        // video that the grid held there.
        assertEquals(tapped, pager.currentItem)
        waitFor("the tapped video") {
            player.supportFragmentManager.fragments.filterIsInstance<PlayFeedItemFragment>()
                .any { it.isResumed && it.feedId == videos[tapped].videoId }
        }
    }
}
