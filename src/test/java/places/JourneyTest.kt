/*
 * Tests the journey screens against one local server that the companion object starts before the
 * class's tests and stops after them, so state added by one test stays for the other. The first
 * test reads the journey list in a GuideHost, creates a journey from two picked spots, and checks
 * what the server stored and the map screen that opens. The second test deletes a journey from the
 * shown list through its context menu.
 */
package places

import android.widget.Button
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps2d.MapView
import com.calvatro.bizs.home.R
import com.calvatro.bizs.travelguide.ui.journey.BasicMapActivity
import com.calvatro.bizs.travelguide.ui.journey.JourneyCityListActivity
import journey.fragment.JourneyFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class JourneyTest {

    companion object {
        lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = startServer() }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun journeyListShowsTheServersJourneysAndANewOneNeedsTwoSpotsThenOpensItsMap() {
        // 100001 has posted from three places in Beijing (city 10001).
        logIn(server, "100001")
        // The row shows the schedule's name, 2 people for this one-member list, and 0 places for
        // the empty place list.
        server.state.addSchedule("100001", "周末北京", "北京", "10001", emptyList(), listOf("100002"))
        val host = Robolectric.buildActivity(GuideHost::class.java).setup().get()
        host.show(JourneyFragment.newInstance())
        val journeys = host.findViewById<RecyclerView>(R.id.journey_recycler_view)
        waitFor("the journeys") { journeys.adapter!!.itemCount == 1 }
        // measure(0, 0) passes unspecified sizes, and the layout creates the row views that
        // getChildAt reads.
        journeys.measure(0, 0); journeys.layout(0, 0, 1080, 2000)
        assertEquals(listOf("周末北京", "2人", "0个地点"), texts(journeys.getChildAt(0)))

        host.findViewById<android.view.View>(R.id.journey_add).performClick()
        val create = Robolectric.buildActivity(JourneyCityListActivity::class.java, launchNextIntent()).setup()
        val spots = create.get().findViewById<ListView>(R.id.city_list)
        waitFor("the spots") { spots.adapter?.count == 3 }
        val button = create.get().findViewById<Button>(R.id.schedule_button)
        // With no spot picked, creating is refused with a toast asking for at least two.
        button.performClick()
        assertEquals("选择景点必须在2个及以上", ShadowToast.getTextOfLatestToast())

        spots.measure(0, 0); spots.layout(0, 0, 1080, 2000)
        for (i in 0..1) spots.performItemClick(spots.getChildAt(i), i, i.toLong())
        assertEquals("新建行程 (已选2个地点)", button.text.toString())
        // The map later reports the position set here as its own location.
        AMapLocationClient.setDevicePosition(doubleArrayOf(39.9163, 116.3972))
        button.performClick()
        // Two schedules are expected: the one added at the start of this test and the new one,
        // because the other test removes its own.
        waitFor("the new journey") { server.state.schedules.size == 2 }
        // The screen opens the new journey's map and finishes once the server has answered.
        waitFor("the map") { create.get().isFinishing }
        create.pause().stop().destroy()
        val stored = server.state.schedules.values.last()
        assertEquals("new1", stored.name)
        @Suppress("UNCHECKED_CAST")
        val day = stored.dailySchedules.last() as Map<String, List<Map<String, Any?>>>
        // The poiName values of the picked rows must match, in order, those of the last day of the
        // stored schedule.
        val picked = (0..1).map { (spots.adapter.getItem(it) as com.calvatro.comp.api.journey.Location).poiName }
        assertEquals(picked, day.getValue("locations").map { it["poiName"] })

        val map = launchNext(BasicMapActivity::class.java).get()
        assertEquals(stored.id, map.intent.getStringExtra("scheduleId"))
        val aMap = map.findViewById<MapView>(R.id.map_view).map
        waitFor("the device's position on the map") { aMap.myLocation != null }
        // Coordinates are compared to within 1e-6 degrees.
        assertEquals(39.9163, aMap.myLocation.latitude, 1e-6)
        assertEquals(116.3972, aMap.myLocation.longitude, 1e-6)
        // Before any city result there is no day list, and the expand button leaves the map as it is.
        map.findViewById<android.view.View>(R.id.map_expand_btn).performClick()
    }

    @Test
    fun aLongPressedJourneyIsDeletedFromTheShownList() {
        logIn(server, "100003")
        val added = listOf(server.state.addSchedule("100003", "国庆上海", "上海", "10002", emptyList(), emptyList()),
            server.state.addSchedule("100003", "元旦杭州", "杭州", "10003", emptyList(), emptyList()))
        val host = Robolectric.buildActivity(GuideHost::class.java).setup().get()
        val fragment = JourneyFragment.newInstance()
        host.show(fragment)
        val journeys = host.findViewById<RecyclerView>(R.id.journey_recycler_view)
        waitFor("the journeys") { journeys.adapter!!.itemCount == 2 }
        // The other test counts the server's journeys.
        added.forEach { server.state.schedules.remove(it.id) }
        journeys.measure(0, 0); journeys.layout(0, 0, 1080, 2000)
        val kept = texts(journeys.getChildAt(0))

        journeys.getChildAt(1).performLongClick()
        // The delete item goes to the fragment as if it were chosen from the context menu opened
        // by the long press on the second row. Afterwards only the first row is left, with its
        // texts unchanged.
        fragment.onContextItemSelected(RoboMenuItem(R.id.journey_menu_delete))
        journeys.measure(0, 0); journeys.layout(0, 0, 1080, 2000)
        assertEquals(1, journeys.adapter!!.itemCount)
        assertEquals(kept, texts(journeys.getChildAt(0)))
    }
}
