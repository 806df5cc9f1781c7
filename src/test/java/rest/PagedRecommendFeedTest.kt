/*
 * Hosts the recommend feed in home's activity and checks that it pages through every public video,
 * with the most-liked video first.
 */
package rest

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feed.recommend.FeedRecommendFragment
import com.calvatro.bizs.home.R
import feed.openHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.startServer
import user.waitFor

@RunWith(RobolectricTestRunner::class)
class PagedRecommendFeedTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    /** Hosted in home's fragment manager, the feed's pages of videos come in one after another. */
    @Test
    fun theFeedsVideosComeInPageAfterPage() {
        val home = openHome()
        val fragment = FeedRecommendFragment.create()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<ViewPager2>(R.id.recommendList)
        val videos = server.state.videos.values.filter { server.state.isPublic(it) }
        waitFor("every page of the feed") { list.adapter?.itemCount == videos.size }
        // A ViewPager2's child is its inner RecyclerView; the holder at position 0 is the first
        // video.
        val first = (list.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
        val mostLiked = videos.maxOf { server.state.likeCount(it.vid) }
        // The first video's star count must equal the highest like count among the public videos.
        assertEquals(mostLiked.toString(), first.itemView.findViewById<android.widget.TextView>(R.id.tv_star).text.toString())
    }
}
