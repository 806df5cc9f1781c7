/*
 * Checks the travel guide's main fragment, a city's destination list and the journey details page,
 * each started the way the app starts it. The destination and day lists are asserted without
 * waiting, so they are already filled when their screens are created.
 */
package places

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.home.R
import com.calvatro.bizs.travelguide.ui.favorite.activity.CityDestinationActivity
import com.calvatro.bizs.travelguide.ui.favorite.activity.DestinationDetailActivity
import com.calvatro.bizs.travelguide.ui.journey.JourneyDetailsActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class TravelGuideTest {

    companion object {
        lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = startServer() }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun travelGuidePageHasFavouritesAndJourneysAndAsksASignedOutUserToLogIn() {
        val host = Robolectric.buildActivity(GuideHost::class.java).setup().get()
        // The route must give a Fragment for the cast to hold; no one is logged in, so the
        // favourites tab shows its empty state.
        host.show(ARouter.getInstance().build("/travelguide/main").navigation() as Fragment)
        // Waits until the favourites page's empty view has been inflated.
        waitFor("the favourites page") { host.findViewById<View>(R.id.layout_empty) != null }

        val tabs = host.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("收藏", "行程"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.layout_empty).visibility)
    }

    @Test
    fun aCitysDestinationOpensItsDetailPage() {
        // A favourite city opens its destinations from the guide's page.
        CityDestinationActivity.start(Robolectric.buildActivity(GuideHost::class.java).setup().get())
        val destinations = launchNext(CityDestinationActivity::class.java).get()
            .findViewById<RecyclerView>(R.id.rv_destination_list)
        // Lays the list out so that getChildAt(0) below has a row to tap.
        destinations.measure(0, 0); destinations.layout(0, 0, 1080, 2000)
        assertEquals(11, destinations.adapter!!.itemCount)

        destinations.getChildAt(0).performClick()
        val detail = launchNext(DestinationDetailActivity::class.java).get()
        // The first destination's name becomes the detail page's toolbar title.
        assertEquals("景点hahhaha", detail.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).title)
    }

    @Test
    fun journeyDetailsListTheDays() {
        // Built with no intent extras; its three days are there as soon as setup returns.
        val details = Robolectric.buildActivity(JourneyDetailsActivity::class.java).setup().get()
        val days = details.findViewById<ListView>(R.id.journey_day_list)
        assertEquals(listOf("日期时间0", "日期时间1", "日期时间2"), (0 until days.adapter.count).map { days.adapter.getItem(it) })
    }
}
