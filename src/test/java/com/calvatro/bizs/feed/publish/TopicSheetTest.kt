/*
 * Shows the topic bottom sheet in a bare FragmentActivity under the plain Application, without a
 * server, and records every topic the sheet reports to its listener. The listener is set before
 * show(). The main looper is then idled so that the fragment transaction commits and requireView
 * has a view. The list is laid out by hand so its rows bind before they are read and tapped.
 */
package com.calvatro.bizs.feed.publish

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.TopicAdapter
import app.ui.dialog.TopicFragment
import com.calvatro.bizs.home.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The topic picker sheet lists the six topics and hands the tapped one to its listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopicSheetTest {

    @Test
    fun tappingATopicHandsItToTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The sheet is shown under an AppCompat theme set on the host.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val picked = ArrayList<String>()
        val sheet = TopicFragment.newInstance()
        sheet.setNonNullListener(object : TopicAdapter.OnTopicClickListener {
            override fun onTopicClick(content: String) {
                picked.add(content)
            }
        })
        sheet.show(activity.supportFragmentManager, "topics")
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_topics)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The sheet always has six topics; its second row carries "最美景区", and a single tap must
        // produce exactly one callback with that text.
        assertEquals(6, list.adapter!!.itemCount)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("最美景区", second.findViewById<TextView>(R.id.tv_topic_name).text.toString())
        second.performClick()
        assertEquals(listOf("最美景区"), picked)
    }
}
