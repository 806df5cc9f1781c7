/*
 * Opens the two place pages through the app's router and checks what they show against the
 * server's seed. A spot opened from a video's location tag lists its name, address and videos. A
 * city page lists all of its places' videos and narrows them by category chip. Expected lists are
 * built from seed video ids, so they read in the order asserted.
 */
package places

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.ui.activity.PlayFeedVideoActivity
import com.calvatro.bizs.home.R
import com.calvatro.bizs.travelguide.ui.favorite.activity.CityDetailActivity
import com.calvatro.bizs.travelguide.ui.favorite.activity.DestinationDetailActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class PlaceDetailTest {

    companion object {
        lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = startServer() }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * The 20000-pixel-tall layout lets every row become a child view, not just the first
     * screenful; each row's description is read in adapter order.
     */
    private fun shownVideos(grid: RecyclerView): List<String> {
        grid.measure(0, 0); grid.layout(0, 0, 1080, 20000)
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_video_des).text.toString() }
    }

    /** Descriptions of the seed's videos, in the order given. */
    private fun videos(vararg vids: String) = vids.map { server.state.videos.getValue(it).description }

    @Test
    fun placeFromAVideosLocationTagShowsItsNameAddressAndVideos() {
        // getValue throws if the seed has no p2001, so the test fails early.
        val place = server.state.places.getValue("p2001")
        // What the feed's location tag passes.
        ARouter.getInstance().build("/city/scenic_spot")
            .withString("name", place.name).withString("address", place.address)
            .withString("lid", place.lid).withString("header_cover", "")
            .navigation()
        // navigation only asked to start the page; launchNext builds it from that intent and
        // checks its class.
        val activity = launchNext(DestinationDetailActivity::class.java).get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_city_pois)
        // The grid gets its adapter only once the videos have loaded.
        waitFor("the place's videos") { grid.adapter != null }

        assertEquals(place.name, activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).title)
        assertEquals(place.address, activity.findViewById<TextView>(R.id.tv_address).text.toString())
        // The videos shot at the palace museum, newest first.
        assertEquals(videos("v001", "v013"), shownVideos(grid))

        // A card plays the place's videos.
        grid.getChildAt(0).performClick()
        // The player is started with this place's two videos, so its pager holds two pages.
        val player = launchNext(PlayFeedVideoActivity::class.java).get()
        waitFor("the place's videos in the player") { player.findViewById<ViewPager2>(R.id.vp_feed_video).adapter?.itemCount == 2 }
    }

    @Test
    fun cityDetailFiltersItsVideosByCategory() {
        ARouter.getInstance().build("/city/detail")
            .withString("lid", "c10001").withString("header_cover", "")
            .withString("country", "中国").withString("province", "北京").withString("city", "北京")
            .navigation()
        val activity = launchNext(CityDetailActivity::class.java).get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_city_pois)
        waitFor("the city's videos") { grid.adapter != null }
        // Every video shot at a place in Beijing, newest first.
        assertEquals(videos("v003", "v002", "v001", "v012", "v013"), shownVideos(grid))
        assertEquals("北京 | 中国", activity.findViewById<TextView>(R.id.tv_province_country).text.toString())

        val chips = activity.findViewById<RecyclerView>(R.id.rv_city_poi_tag)
        // At 3000 pixels wide every chip is laid out as a child; first throws if no chip has that
        // category.
        chips.measure(0, 0); chips.layout(0, 0, 3000, 200)
        val museum = (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_location_category).text == "博物馆" }
        museum.performClick()
        val museums = videos("v001", "v013")
        // Waits for the count to drop to the museum videos before reading the rows, or the old
        // list would be read.
        waitFor("the museums' videos") { grid.adapter!!.itemCount == museums.size }
        assertEquals(museums, shownVideos(grid))
    }
}
