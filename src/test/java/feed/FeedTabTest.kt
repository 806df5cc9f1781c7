/*
 * Checks the feed's tab bar and the recommend tab against a server started for each test: the tab
 * titles, the first video page's author and text, and the loading of a second page.
 */
package feed

import app.feed.recommend.RecommendFeedFragment
import com.calvatro.bizs.home.R
import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.startServer
import user.waitFor

@RunWith(RobolectricTestRunner::class)
class FeedTabTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun feedTabShowsTheServersTabsAndTheMostLikedVideoFirst() {
        val home = openHome()
        val tabs = home.findViewById<SlidingTabLayout>(R.id.stl_tab)
        // Waits for four tabs, since the titles exist only after the server's tab list arrives.
        waitFor("the tabs") { tabs.getTabCount() == 4 }
        assertEquals(listOf("关注", "推荐", "最新", "大赛"), (0 until 4).map { tabs.getTitleView(it).text.toString() })

        val page = home.feedTab<RecommendFeedFragment>(1).videoPage(0)
        assertEquals("v004", page.getVideoId())
        assertEquals("魔都夜行", page.text(R.id.tv_user_name))
        assertEquals("黄浦江两岸灯火", page.text(R.id.etv_video_des))
    }

    @Test
    fun reachingTheLastVideoLoadsTheNextPage() {
        val recommend = openHome().feedTab<RecommendFeedFragment>(1)
        val list = recommend.videoList()
        assertEquals(10, list.adapter!!.itemCount)
        list.setCurrentItem(9, false)
        // The first page holds 10 videos; moving to index 9, the last one, loads the next page,
        // and a count of 14 means 4 more arrived.
        waitFor("the second page") { list.adapter!!.itemCount == 14 }
    }
}
