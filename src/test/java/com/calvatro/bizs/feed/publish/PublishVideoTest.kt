/*
 * Drives the publish screen end to end against the ServerRule server. Before each test, setUp logs
 * in as user 100002 and puts one 30000-byte video with id 7 in the fake MediaStore. openPublish
 * opens the screen with that video's path and URI and dismisses the rules dialog. Robolectric
 * records started activities and services without running them, so the tests build the tag and
 * place pickers themselves from the recorded intents. Results are checked in the server's state,
 * in the upload database and in the lists the screen fills once a picker finishes.
 */
package com.calvatro.bizs.feed.publish

import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.calvatro.bizs.feed.db.VideoUploadDB
import com.calvatro.bizs.feed.service.UploadVideoService
import com.calvatro.bizs.feed.ui.activity.PublishVideoActivity
import com.calvatro.bizs.feed.ui.activity.SearchLocationActivity
import com.calvatro.bizs.feed.ui.activity.SearchTagActivity
import com.calvatro.bizs.home.R
import com.kennyc.view.MultiStateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import user.ServerRule

/** Publish, topic tag and place: the publish screen and the two pickers it opens. */
@RunWith(RobolectricTestRunner::class)
class PublishVideoTest {

    companion object {
        /**
         * A class rule: one server serves every test in the class, and server reads it through api
         * only once the rule has started it.
         */
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        logIn(server, "100002")
        // Each byte is its index truncated to a byte, so the file is not uniform; id 7 is the id
        // openPublish builds its URI from.
        putVideos(TestMediaStore.Video(7, File(app.cacheDir, "trip.mp4").apply { writeBytes(ByteArray(30000) { it.toByte() }) }, "1", "Camera"))
    }

    private fun openPublish(): PublishVideoActivity {
        val intent = Intent(app, PublishVideoActivity::class.java)
            .putExtra("path", TestMediaStore.videos[0].file.absolutePath)
            .putExtra("uri", ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 7))
        // setup() takes the activity through create, start and resume, so the dialog it opens
        // already exists when the next line looks for it.
        val activity = Robolectric.buildActivity(PublishVideoActivity::class.java, intent).setup().get()
        // the contest rules dialog opens first
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sure).performClick()
        return activity
    }

    private fun RecyclerView.row(position: Int): View {
        // Measuring and laying out in a 1080x1920 box makes the RecyclerView bind its rows;
        // without it findViewHolderForAdapterPosition returns null and the !! throws.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun EditText.search(text: String) {
        // Setting the text and then sending the search action is what pressing the keyboard's
        // search key does.
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun publishingWithATagAndAPlaceReachesTheServerAndStartsTheUpload() {
        val activity = openPublish()
        val topics = activity.findViewById<RecyclerView>(R.id.rv_topics_provide)
        // The topics come from the server, so the list fills only after a background request.
        waitUntil { topics.adapter!!.itemCount > 0 }
        val topic = topics.row(0).findViewById<TextView>(R.id.tv_tag_text).text.toString()
        // The first row shows the name of the server's first campaign tag.
        assertEquals(server.state.campaignTags[0]["name"], topic)
        topics.row(0).performClick()
        // The place is sent as a channel event instead of through the picker; its lid p2002 must
        // then appear in the published video's lids.
        com.drake.channel.sendEvent(com.calvatro.bizs.feed.api.LocationParams(lid = "p2002", poiName = "八达岭长城"))
        activity.findViewById<EditText>(R.id.et_video_des).setText("长城一日")

        activity.findViewById<View>(R.id.btn_upload).performClick()
        // The screen finishes only after the publish request succeeds.
        waitUntil { activity.isFinishing }

        // 111 is also the request code the picker uses to start this screen (see VideoPickerTest).
        assertEquals(111, shadowOf(activity).resultCode)
        // The last video owned by 100002 is the one just published.
        val video = server.state.videos.values.last { it.owner == "100002" }
        assertEquals("长城一日", video.description)
        assertEquals(listOf(topic), video.tags)
        assertEquals(listOf("p2002"), video.lids)
        // The upload record is keyed by uid; its vid must match the server's video, and its
        // videoPath must be a real file for the upload service to send.
        val record = VideoUploadDB.getInstance(app).uploadDao().findById("100002")
        assertEquals(video.vid, record.vid)
        assertTrue(File(record.videoPath).isFile)
        // Publishing also starts UploadVideoService, which this test only sees as a recorded
        // intent.
        assertEquals(UploadVideoService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun aTypedTopicComesBackAsAChosenTag() {
        val activity = openPublish()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_topics_provide).adapter!!.itemCount > 0 }
        // ll_add_tag opens SearchTagActivity; the test builds it from the recorded intent.
        activity.findViewById<View>(R.id.ll_add_tag).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchTagActivity::class.java.name, next.component!!.className)
        val picker = Robolectric.buildActivity(SearchTagActivity::class.java, next).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_search_tag)
        // clearing the field brings back the topics handed in
        picker.findViewById<EditText>(R.id.et_search_words).setText("夜游锦里")
        picker.findViewById<EditText>(R.id.et_search_words).setText("")
        // After typing and clearing, the picker lists as many topics as the server has campaign
        // tags, because those are the topics handed in.
        assertEquals(server.state.campaignTags.size, list.adapter!!.itemCount)
        picker.findViewById<EditText>(R.id.et_search_words).setText("古镇夜游")
        // A typed word that matches no topic is offered in row 0 with a "#" prefix.
        assertEquals("#古镇夜游", list.row(0).findViewById<TextView>(R.id.tv_topic_name).text.toString())
        list.row(0).performClick()
        waitUntil { picker.isFinishing }

        val chosen = activity.findViewById<RecyclerView>(R.id.rv_select_tags)
        // After the picker finishes, the publish screen holds exactly one chosen tag.
        waitUntil { chosen.adapter!!.itemCount == 1 }
        assertEquals("#古镇夜游", chosen.row(0).findViewById<TextView>(R.id.tv_tag_text).text.toString())
    }

    @Test
    fun aPlaceFoundOnTheServerIsAddedToTheVideo() {
        val activity = openPublish()
        // rl_video_location opens SearchLocationActivity, built here from the recorded intent.
        activity.findViewById<View>(R.id.rl_video_location).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SearchLocationActivity::class.java.name, next.component!!.className)
        val picker = Robolectric.buildActivity(SearchLocationActivity::class.java, next).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_search_location)

        // a blank query asks nothing
        picker.findViewById<EditText>(R.id.et_search_words).search("   ")
        // The 300 ms pause and a single idle (the condition is already true) give any search that
        // was started time to finish before the list is checked.
        Thread.sleep(300)
        waitUntil { true }
        // A null adapter shows that no result was ever set for the blank query.
        assertNull(list.adapter)

        // a search with no place shows the empty state, the next one the places found
        picker.findViewById<EditText>(R.id.et_search_words).search("火星基地")
        // An adapter is set even for a search with no places, so its appearance marks the first
        // search as done.
        waitUntil { list.adapter != null }
        picker.findViewById<EditText>(R.id.et_search_words).search("长城")
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(MultiStateView.ViewState.CONTENT, picker.findViewById<MultiStateView>(R.id.multi_state_view).viewState)
        assertEquals("八达岭长城", list.row(0).findViewById<TextView>(R.id.tv_location_name).text.toString())
        list.row(0).performClick()
        waitUntil { picker.isFinishing }

        val places = activity.findViewById<RecyclerView>(R.id.rv_video_place)
        // After one pick the list has two rows, with the picked place first.
        waitUntil { places.adapter!!.itemCount == 2 }
        assertEquals("八达岭长城", places.row(0).findViewById<TextView>(R.id.tv_poi_name).text.toString())
    }
}
