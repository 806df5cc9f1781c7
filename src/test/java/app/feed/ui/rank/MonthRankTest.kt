/*
 * Runs MonthRankActivity under Robolectric against a shared test server and compares the screen
 * with the server's monthly standings. The first three standings fill the header views and the
 * rest fill the list rows, so the header texts followed by rowNames give the whole order. Each
 * test waits for the list to get an adapter before it reads any view.
 */
package app.feed.ui.rank

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvatro.bizs.feed.ui.activity.MonthRankActivity
import com.calvatro.bizs.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Period
import server.userStandings
import user.ServerRule

/** The monthly popularity rank, computed by the server from this month's likes of contest videos. */
@RunWith(RobolectricTestRunner::class)
class MonthRankTest {

    companion object {
        // The app reads its base URL once per process: one server for the class.
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    @Test
    fun topThreeShowInTheHeaderAndTheRestBelow() {
        val standings = server.state.userStandings(Period.of(true))
        val activity = Robolectric.buildActivity(MonthRankActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_rank_month)
        waitFor { list.adapter != null }

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Each standing is a pair of user and count. The header holds places one to three, and the
        // list starts at place four.
        assertEquals(standings.take(3).map { it.first.name }, listOf(text(R.id.tv_one_des), text(R.id.tv_two_des), text(R.id.tv_three_des)))
        assertEquals(standings[0].second.toString(), text(R.id.tv_one_votes))
        assertEquals(standings.drop(3).map { it.first.name }, rowNames(list))
    }

    @Test
    fun likingAContestVideoMovesItsAuthorUp() {
        val before = server.state.userStandings(Period.of(true)).map { it.first.name }
        val last = server.state.userStandings(Period.of(true)).last().first
        val video = server.state.videos.values.first { it.owner == last.uid && it.trackCode != null }
        // Every other user likes the last-placed user's contest video. The activity is built only
        // after this, so its first load already sees the new counts.
        server.state.users.keys.filter { it != last.uid }.forEach { server.state.like(it, video.vid, true) }

        val activity = Robolectric.buildActivity(MonthRankActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_rank_month)
        waitFor { list.adapter != null }

        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        val shown = listOf(text(R.id.tv_one_des), text(R.id.tv_two_des), text(R.id.tv_three_des)) + rowNames(list)
        assertEquals(server.state.userStandings(Period.of(true)).map { it.first.name }, shown)
        // A smaller index means the author rose at least one place.
        assertTrue(shown.indexOf(last.name) < before.indexOf(last.name))
    }

    private fun rowNames(list: RecyclerView): List<String> {
        // Both specs are 0, which means UNSPECIFIED. The layout then gives 4000 px of height, and
        // the !! throws if a row lies beyond it and so has no view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_user_name).text.toString()
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        // Stops after 15 seconds without failing, so a timeout shows up as the next assertion
        // failing. The final idle runs whatever was queued when the condition turned true.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
