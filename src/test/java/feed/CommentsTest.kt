/*
 * Drives the comments sheet of video v001 against a local server, with user 100002 logged in
 * before each test. openSheet goes from the home screen's recommend tab to v001's page and taps
 * its comment button. rows, entries and tapRow read the sheet's list and press its rows, and send
 * fills and submits the reply box of the latest dialog. The tests cover the count label, expanding
 * replies, replies, top-level comments, paging and a blank reply.
 */
package feed

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.CommentListAdapter
import app.feed.model.BannerEntry
import app.feed.model.PlaylistEntry
import app.feed.model.VideoEntry
import app.feed.recommend.FeedItemPageFragment
import app.feed.recommend.FeedVideoPagerAdapter
import app.feed.recommend.RecommendFeedFragment
import app.ui.dialog.CommentDialogFragment
import com.calvatro.bizs.home.R
import com.liaoinstan.springview.widget.SpringView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import user.logIn
import user.startServer
import user.waitFor

@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and stop ends
     * it after the test.
     */
    private val server = startServer()

    @Before
    fun logInAsSecondUser() = logIn(server, "100002")

    @After
    fun stop() = server.stop()

    /** The comments sheet of v001 (a comment with two replies), opened from its video page. */
    private fun openSheet(): CommentDialogFragment {
        val recommend = openHome().feedTab<RecommendFeedFragment>(1)
        val position = (recommend.videoList().adapter as FeedVideoPagerAdapter).videoInfos.indexOfFirst { it.videoId == "v001" }
        val page: FeedItemPageFragment = recommend.videoPage(position)
        page.tap(R.id.commentButton)
        // The sheet is found by its tag among the page's child fragments, and its view must exist
        // before the list inside it can be read.
        waitFor("the sheet") { page.childFragmentManager.findFragmentByTag("CommentsFragment")?.view != null }
        return page.childFragmentManager.findFragmentByTag("CommentsFragment") as CommentDialogFragment
    }

    private fun CommentDialogFragment.rows(): RecyclerView = requireView().findViewById(R.id.tv_video_comments)

    /**
     * Labels each adapter item by its type: a PlaylistEntry by its lastUpdated, a VideoEntry by
     * its description and a BannerEntry by its offset. For example, "more 2" in the first test
     * expands to two replies. Any other type shows as "?" in a failed assertion.
     */
    private fun RecyclerView.entries() = (adapter as CommentListAdapter).items.map {
        when (it) {
            is PlaylistEntry -> "comment ${it.lastUpdated}"
            is VideoEntry -> "reply ${it.description}"
            is BannerEntry -> "more ${it.offset}"
            else -> "?"
        }
    }

    /** Taps a row: scrolls to it and measures the list so its rows exist. */
    private fun RecyclerView.tapRow(position: Int) {
        scrollToPosition(position)
        // Without a measure and a layout at a fixed 1080 by 1920 size, the list creates no view
        // holders, and the !! on findViewHolderForAdapterPosition would throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Types into the reply box that opened and presses enter, as the keyboard's send does. */
    private fun send(text: String) {
        val input = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_edit_text)
        input.setText(text)
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun theSheetListsTheServersCommentsAndAReplyIsAddedWithTheNewCount() {
        val sheet = openSheet()
        assertEquals("3条评论", sheet.text(R.id.tv_comments_count))
        val rows = sheet.rows()
        waitFor("the comments") { rows.adapter != null }
        // v001 starts with one comment holding two replies, shown as that comment plus a more row
        // with offset 2.
        assertEquals(listOf("comment 太美了，想去！", "more 2"), rows.entries())

        rows.tapRow(1)
        waitFor("the replies") { rows.entries().size == 3 }
        assertEquals(listOf("comment 太美了，想去！", "reply 下雪天人少，推荐早上去", "reply 我也去过，确实人少"), rows.entries())

        // Tapping the comment row opens its reply box. The reply lands under root c1, the count
        // goes from 3 to 4, and the reply is shown at index 1, right below the comment and above
        // the older replies.
        rows.tapRow(0)
        send("下周就去")
        waitFor("the reply on the server") { server.state.comments.any { it.text == "下周就去" && it.rootId == "c1" && it.uid == "100002" } }
        waitFor("the new count") { sheet.text(R.id.tv_comments_count) == "4条评论" }
        assertEquals("reply 下周就去", rows.entries()[1])
    }

    @Test
    fun theBarAtTheBottomPostsTopLevelComments() {
        val sheet = openSheet()
        waitFor("the comments") { sheet.rows().adapter != null }
        for (text in listOf("第一条", "第二条")) {
            sheet.tap(R.id.rl_comment_input)
            send(text)
            // Each post from the bottom bar reaches the server with no root, so two posts take the
            // count from 3 to 5.
            waitFor("$text on the server") { server.state.comments.any { it.text == text && it.rootId == null && it.uid == "100002" } }
        }
        waitFor("the new count") { sheet.text(R.id.tv_comments_count) == "5条评论" }
    }

    @Test
    fun pullingUpLoadsTheNextPageOfComments() {
        // The 20 seeded comments fill the first page. The second page brings the original comment
        // and its more row, 22 rows in all.
        repeat(20) { server.state.comment("100001", "v001", "评论$it", null) }
        val sheet = openSheet()
        val rows = sheet.rows()
        waitFor("the first page") { rows.adapter != null }
        assertEquals(20, rows.entries().size)

        rows.scrollToPosition(19)
        waitFor("the list at its end") { !rows.canScrollVertically(1) }
        val spring = sheet.requireView().findViewById<SpringView>(R.id.sv_comment)
        val t = SystemClock.uptimeMillis()
        // At the list's end, a drag on the SpringView from y 400 up to 10 pulls up to load more;
        // all four events share the down time t.
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f)
            .forEach { (action, y) -> spring.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        waitFor("the second page") { rows.entries().size == 22 }
        assertEquals(listOf("comment 太美了，想去！", "more 2"), rows.entries().takeLast(2))
    }

    @Test
    fun eachTapOnMoreRepliesLoadsTheNextReplies() {
        // Adding 21 replies to c1 makes 23, so the more row shows 23. The first tap shows 20 of
        // them and leaves "more 3"; the second tap shows the last three, in the order the replies
        // were made.
        repeat(21) { server.state.comment("100001", "v001", "回复$it", "c1") }
        val sheet = openSheet()
        val rows = sheet.rows()
        waitFor("the comments") { rows.adapter != null }
        assertEquals(listOf("comment 太美了，想去！", "more 23"), rows.entries())

        rows.tapRow(1)
        waitFor("the first replies") { rows.entries().size == 22 }
        assertEquals("more 3", rows.entries().last())
        Thread.sleep(650) // a row takes one tap per 600 ms
        rows.tapRow(21)
        waitFor("the rest") { "more 3" !in rows.entries() }
        val replies = listOf("下雪天人少，推荐早上去", "我也去过，确实人少") + (0..20).map { "回复$it" }
        assertEquals(listOf("comment 太美了，想去！") + replies.map { "reply $it" }, rows.entries())
    }

    @Test
    fun anEmptyReplySendsNothing() {
        val sheet = openSheet()
        val rows = sheet.rows()
        waitFor("the comments") { rows.adapter != null }
        rows.tapRow(0)
        // A reply made only of spaces must leave v001 with its three comments on the server and
        // the count label unchanged.
        send("   ")
        Thread.sleep(300)
        waitFor("the sheet to settle") { true }
        assertEquals(3, server.state.comments.count { it.vid == "v001" })
        assertEquals("3条评论", sheet.text(R.id.tv_comments_count))
    }
}
