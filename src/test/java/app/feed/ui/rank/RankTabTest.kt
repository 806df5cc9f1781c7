/*
 * Drives the contest tab and its pages under Robolectric against one test server for the whole
 * class, comparing the lists with the standings the server computes. Pages not reached through the
 * feed home are added to a fresh Host activity by show. List contents are read through texts,
 * which lays the list out tall enough to bind every row. waitFor and waitForList poll the main
 * looper until data arrives, and logIn writes the preference entries the app reads for a signed-in
 * user.
 */
package app.feed.ui.rank

import feed.feedTab
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.feed.adapter.TopicBannerAdapter
import app.ui.base.ViewCacheActivity
import com.calvatro.bizs.feed.ui.activity.TopicVideoListActivity
import com.calvatro.bizs.home.R
import com.calvatro.comp.api.account.AccountLoginResult
import com.liaoinstan.springview.widget.SpringView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Period
import java.time.Duration
import server.User
import server.userStandings
import server.videoStandings
import storage.prefs.LoginPreference
import user.ServerRule

/**
 * The contest tab (RankFragment2 as the feed home's tab type 4 builds it), my results on
 * its last page, my works by week and month as MyMatchFragment builds them, hot topics.
 */
@RunWith(RobolectricTestRunner::class)
class RankTabTest {

    /** A Hilt activity of the app's kind to hold one page, as the feed home holds the tab. */
    class Host : ViewCacheActivity()

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    /**
     * Period.of(false) is the weekly period throughout this class; the monthly page is checked
     * against Period.of(true).
     */
    private val week = Period.of(false)

    @Test
    fun tabsListTheTracksAndTheFirstPageTheWeeklyRankInServerOrder() {
        // Opens tab index 3 of the feed home. The track tab list gets its adapter once the track
        // list arrives.
        val tab = feed.openHome().feedTab<RankFragment2>(3)
        val tabs = tab.requireView().findViewById<RecyclerView>(R.id.tab_rank)
        waitFor { tabs.adapter != null }
        // The track tabs lie below the feed's title bar.
        val bar = tab.requireActivity().findViewById<View>(R.id.stl_tab).parent as View
        // Advancing the looper clock by 50 ms lets pending layout run before on-screen positions
        // are compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(top(tabs) >= top(bar) + bar.height)
        // Expects a fixed first label, every track name in server order, then a fixed last label,
        // one per tab row.
        assertEquals(listOf("人气榜") + server.state.tracks.map { it.name } + "我的赛况", texts(tabs, R.id.tv_rank_name))

        val rank = waitForList(tab, R.id.rv_hot_rank)
        // Row 0 of this list is not a user row, so names start from row 1. Row 1's like label is
        // the fixed prefix followed by the leader's count.
        assertEquals(server.state.userStandings(week).map { it.first.name }, texts(rank, R.id.tv_user_name).drop(1))
        assertEquals("获赞" + server.state.userStandings(week)[0].second, texts(rank, R.id.tv_like_count)[1])
    }

    @Test
    fun aLikeAndAPullToRefreshReorderTheWeeklyRank() {
        val tab = feed.openHome().feedTab<RankFragment2>(3)
        val rank = waitForList(tab, R.id.rv_hot_rank)
        val last = server.state.userStandings(week).last().first
        val video = server.state.videos.values.first { it.owner == last.uid && it.trackCode != null }
        // All other users like one contest video of the last-placed user, which changes the
        // server's weekly order while the page still shows the old one.
        server.state.users.keys.filter { it != last.uid }.forEach { server.state.like(it, video.vid, true) }

        pullDown(tab.requireView().findViewById(R.id.sv_rank_hot))
        // The wait ends once the rows show the server's new order, which needs the refresh
        // triggered by the pull to have fetched it.
        waitFor { texts(rank, R.id.tv_user_name).drop(1) == server.state.userStandings(week).map { it.first.name } }
        assertEquals(server.state.userStandings(week).map { it.first.name }, texts(rank, R.id.tv_user_name).drop(1))
    }

    @Test
    fun aTrackPageListsTheContestVideosByTheirWeeklyLikes() {
        val tab = feed.openHome().feedTab<RankFragment2>(3)
        waitFor { tab.view?.findViewById<ViewPager>(R.id.vp_rank)?.adapter != null }
        // Switching the pager to page 1 makes that page build its video list.
        tab.requireView().findViewById<ViewPager>(R.id.vp_rank).currentItem = 1
        val list = waitForList(tab, R.id.rv_help_farm)

        val standings = server.state.videoStandings(week)
        // Row 0 is again not a video row. Each later row shows a video's description, and its
        // count followed by the fixed suffix.
        assertEquals(standings.map { it.first.description }, texts(list, R.id.tv_video_des).drop(1))
        assertEquals(standings.map { "${it.second}票" }, texts(list, R.id.tv_like_count).drop(1))
    }

    @Test
    fun followOnATrackRankRowShowsFollowedAndASecondTapUnfollows() {
        // Picks the author of the top weekly video and a viewer who does not yet follow them, so
        // the first tap has to follow.
        val author = server.state.videoStandings(week).first().first.owner
        val me = server.state.users.values.first { it.uid != author && !server.state.isFollowing(it.uid, author) }
        logIn(me)
        val tab = feed.openHome().feedTab<RankFragment2>(3)
        waitFor { tab.view?.findViewById<ViewPager>(R.id.vp_rank)?.adapter != null }
        tab.requireView().findViewById<ViewPager>(R.id.vp_rank).currentItem = 1
        val list = waitForList(tab, R.id.rv_help_farm)

        for ((following, label) in listOf(true to "已关注", false to "关注")) {
            Thread.sleep(700)
            // Laying the list out first ensures the view holder at position 1 exists for the tap.
            texts(list, R.id.rbg_follow)
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rbg_follow).performClick()
            // On the first pass a tap follows and the button shows the followed label; on the
            // second pass another tap unfollows and the plain label returns. The wait needs the
            // server and the button to agree.
            waitFor { server.state.isFollowing(me.uid, author) == following && texts(list, R.id.rbg_follow)[1] == label }
            assertEquals(following, server.state.isFollowing(me.uid, author))
            assertEquals(label, texts(list, R.id.rbg_follow)[1])
        }
    }

    @Test
    fun myResultsShowLikesPlaceAndTheGapToThePlaceAbove() {
        val standings = server.state.userStandings(week)
        // Uses second place, so exactly one place lies above. With 12 likes for first place and 9
        // for me, the gap line reads 3.
        val (me, likes) = standings[1]
        logIn(me)
        val page = show(MyMatchFragment.newInstance())
        // layout_grade becoming visible marks that my results have loaded and filled the texts
        // read below.
        waitFor { page.requireView().findViewById<View>(R.id.layout_grade).visibility == View.VISIBLE }

        fun text(id: Int) = page.requireView().findViewById<TextView>(id).text.toString()
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.layout_login).visibility)
        assertEquals("获得${likes}个赞", text(R.id.tv_week_like))
        assertEquals("第2名", text(R.id.tv_week_ranking))
        assertEquals("距前一名还差${standings[0].second - likes}票", text(R.id.tv_diff_first_week))
    }

    @Test
    fun aUserWithoutContestVideosSeesTheNotCompetingLayout() {
        // Adds the user straight to the server's user map with no videos, so they have no contest
        // entry.
        val newcomer = User("100099", "13800000099", "新来的", server.state.placeholderImage).also { server.state.users[it.uid] = it }
        logIn(newcomer)
        val page = show(MyMatchFragment.newInstance())
        waitFor { page.requireView().findViewById<View>(R.id.layout_not_match).visibility == View.VISIBLE }

        assertEquals(View.INVISIBLE, page.requireView().findViewById<View>(R.id.layout_grade).visibility)
    }

    @Test
    fun loggedOutMyResultsShowTheLoginPrompt() {
        // Only the login flag is cleared. No wait follows, so the checks run right after show's
        // single idle.
        LoginPreference.instance.putBoolean("loginState", false)
        val page = show(MyMatchFragment.newInstance())

        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.layout_login).visibility)
        assertEquals(View.INVISIBLE, page.requireView().findViewById<View>(R.id.layout_grade).visibility)
    }

    @Test
    fun myWorksOfTheWeekAndTheMonthShowTheirLikesAndPlace() {
        val me = server.state.users.getValue("100001")
        logIn(me)
        // My contest videos, newest first: the order both pages are expected to list them in.
        val mine = server.state.videos.values.filter { it.owner == me.uid && it.trackCode != null }.sortedByDescending { it.createdAt }
        for ((page, period) in listOf(WeekRankFragment.create() to week, RankFragment.newInstance() to Period.of(true))) {
            // The week and month pages use different list ids. Neither list has a leading
            // non-video row, so no row is dropped.
            val list = waitForList(show(page), if (page is WeekRankFragment) R.id.rv_week_rank else R.id.recycler_view)
            assertEquals(mine.map { it.description }, texts(list, R.id.tv_video_des))
            // The place is the 1-based index of my newest video in its own track's standings for
            // that period; index 0 would give place 1.
            val place = server.state.videoStandings(period, mine[0].trackCode).indexOfFirst { it.first.vid == mine[0].vid } + 1
            assertEquals("第 $place 名", texts(list, R.id.tv_ranking)[0])
        }
    }

    @Test
    fun hotTopicsUnderTheTracksBannersOpenTheirVideos() {
        val page = show(TopicFragment.newInstance("t01"))
        val list = waitForList(page, R.id.rv_topic)
        // The adapter can exist before the banners arrive, so the wait also needs a non-empty
        // banner list.
        waitFor { (list.adapter as TopicBannerAdapter).bannerList.isNotEmpty() }

        assertEquals(server.state.banners.count { it["trackCode"] == "t01" }, (list.adapter as TopicBannerAdapter).bannerList.size)
        // Counts how many public videos carry each tag. Each shown topic's number must equal its
        // tag count, and the numbers must already be in descending order.
        val counts = server.state.videos.values.filter { server.state.isPublic(it) }.flatMap { it.tags }.groupingBy { it }.eachCount()
        val topics = texts(list, R.id.tv_topic_name).drop(1)
        val shown = texts(list, R.id.tv_hot_num).drop(1).map { it.toInt() }
        assertEquals(topics.map { counts[it] }, shown)
        assertEquals(shown.sortedDescending(), shown)

        // Row 1 is the first topic. Clicking it must start the topic video list with that topic's
        // name as the "topic" extra.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TopicVideoListActivity::class.java.name, opened.component!!.className)
        assertEquals(topics[0], opened.getStringExtra("topic"))
    }

    private fun logIn(user: User) {
        // The server issues the token, and the same token goes into both the login info and the
        // token entry, so the two match.
        val token = server.state.issueToken(user.uid)
        LoginPreference.instance.apply {
            putBoolean("loginState", true)
            putParcelable("loginInfo", AccountLoginResult(token, "7200", user.name, user.uid, false, "", user.avatarUrl))
            putString("userToken", token)
            putString("userUid", user.uid)
        }
    }

    private fun <T : Fragment> show(fragment: T): T {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow adds the fragment synchronously, and the idle then runs whatever its view
        // creation queued.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun waitForList(fragment: Fragment, id: Int): RecyclerView {
        var list: RecyclerView? = null
        // Polls until the fragment has a view containing this list and the list has an adapter.
        // After a timeout with no list, the !! throws.
        waitFor { list = fragment.view?.findViewById(id); list?.adapter != null }
        return list!!
    }

    /** The text of the view [id] in every row, the list laid out tall enough to hold them all. */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        // Exact specs of 1080 by 20000 px leave room for every row, so each position gets a view
        // holder. A row without one, or without the view, reads as an empty string.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString() ?: ""
        }
    }

    /**
     * Returns the y of the view's top-left corner on screen.
     */
    private fun top(view: View) = IntArray(2).also(view::getLocationOnScreen)[1]

    private fun pullDown(spring: SpringView) {
        // All four events share one timestamp. The drag runs at x 100 from y 10 down to 400, 390
        // px in all, and ACTION_UP ends it.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, y) -> spring.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        // Each round sleeps 20 ms and idles the main looper. After 15 seconds it stops without
        // failing, leaving the assertions to fail.
        while (!condition() && System.currentTimeMillis() < end) idle()
        idle()
    }

    private fun idle() {
        // The sleep gives work on other threads time to post to the main looper before it is
        // idled.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
