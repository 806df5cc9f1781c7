/*
 * Opens the monthly list for track code t01 and checks it against the server's standings. The
 * video descriptions must match them in order. A follow tap on an unfollowed author's row must
 * change the button text and record the follow on the server. Logged out, the same tap routes to
 * the login page. open() and column() lay the list out tall enough that every row has a view
 * holder before anything is read.
 */
package app.feed.ui.rank

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.ui.activity.TrackMonthActivity
import com.calvatro.bizs.home.R
import com.calvatro.comp.api.account.AccountLoginResult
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
import server.videoStandings
import storage.prefs.LoginPreference
import user.ServerRule

/** The track's monthly rank (opened from "月榜" on a track page) and its follow buttons. */
@RunWith(RobolectricTestRunner::class)
class TrackMonthTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    @Test
    fun listsTheMonthsContestVideosAndFollowsAnAuthor() {
        // Issues a token for 100006 on the server and stores it with the logged-in flag and the
        // uid, so the follow below is made as that user.
        val token = server.state.issueToken("100006")
        LoginPreference.instance.apply {
            putBoolean("loginState", true)
            putParcelable("loginInfo", AccountLoginResult(token, "7200", "老周看世界", "100006", false, "", ""))
            putString("userToken", token)
            putString("userUid", "100006")
        }
        val list = open()
        val standings = server.state.videoStandings(Period.of(true))
        assertEquals(standings.map { it.first.description }, column(list, R.id.tv_video_des))

        // Finds the first row whose author is neither the user nor already followed by them; with
        // no such row indexOfFirst gives -1, no view holder is found and the !! fails the test.
        val row = standings.indexOfFirst { it.first.owner != "100006" && !server.state.isFollowing("100006", it.first.owner) }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.rbg_follow).performClick()
        // The follow goes through the server, so the label is polled rather than read at once.
        waitFor { column(list, R.id.rbg_follow)[row] == "已关注" }
        assertEquals("已关注", column(list, R.id.rbg_follow)[row])
        assertTrue(server.state.isFollowing("100006", standings[row].first.owner))
    }

    @Test
    fun followingWhileLoggedOutOpensTheLogin() {
        LoginPreference.instance.putBoolean("loginState", false)
        val list = open()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rbg_follow).performClick()

        assertEquals("/user/login", ARouter.getInstance().history.last().path)
    }

    private fun open(): RecyclerView {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackMonthActivity::class.java).putExtra("track_code", "t01")
        val activity = Robolectric.buildActivity(TrackMonthActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_track_list)
        waitFor { list.adapter != null }
        // Called only for its layout pass, which creates every row's view holder; the logged-out
        // test needs the holder at position 0 right after open().
        column(list, R.id.tv_video_des)
        return list
    }

    private fun column(list: RecyclerView, id: Int): List<String> {
        // An exact 1080 by 20000 pixel size lays out all rows at once; with a screen-sized height,
        // rows below the fold would have no holder and the !! would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
        }
    }

    /**
     * Checks the condition every 20 ms, draining the main looper each time, for up to 15 seconds;
     * on timeout it returns quietly and leaves the failure to the caller's assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
