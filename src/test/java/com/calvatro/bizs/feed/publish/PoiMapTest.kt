/*
 * Opens the publish map with one place passed in the poi extra, then sends a second place as an
 * event, expecting one more screen marker each time. The search icon must start
 * SearchLocationActivity.
 */
package com.calvatro.bizs.feed.publish

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.amap.api.maps2d.MapView
import com.calvatro.bizs.feed.api.LocationParams
import com.calvatro.bizs.feed.ui.activity.PublishPoiMapActivity
import com.calvatro.bizs.feed.ui.activity.SearchLocationActivity
import com.calvatro.bizs.home.R
import com.drake.channel.sendEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map of chosen places shows a marker for each place, passed in or chosen later. */
@RunWith(RobolectricTestRunner::class)
class PoiMapTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eachChosenPlaceGetsAMarker() {
        val intent = Intent(app, PublishPoiMapActivity::class.java)
            .putParcelableArrayListExtra("poi", arrayListOf(LocationParams(latitude = 39.9163, longitude = 116.3972, poiName = "故宫博物院")))
        val activity = Robolectric.buildActivity(PublishPoiMapActivity::class.java, intent).setup().get()
        val map = activity.findViewById<MapView>(R.id.map_upload_poi).map
        // Markers are counted through the map object, and the test goes on only once exactly one
        // is on screen.
        waitUntil { map.mapScreenMarkers.size == 1 }

        // sendEvent posts the LocationParams on the event channel, and the open activity adds it
        // as a second marker.
        sendEvent(LocationParams(latitude = 39.9372, longitude = 116.403, poiName = "南锣鼓巷"))
        waitUntil { map.mapScreenMarkers.size == 2 }

        activity.findViewById<android.view.View>(R.id.iv_poi_map_search).performClick()
        // Only the target class of the started intent is checked; the search activity itself is
        // not built.
        assertEquals(SearchLocationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
