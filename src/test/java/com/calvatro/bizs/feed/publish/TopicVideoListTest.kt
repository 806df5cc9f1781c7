/*
 * Opens the video list of the topic "夜景" as user 100001 and checks its rows against the server's
 * videos. It then stores an upload record for that user and taps the shoot button, which must
 * refuse with a toast. The record is inserted after the list has loaded and before the tap, so the
 * screen has to read the upload database when the button is pressed.
 */
package com.calvatro.bizs.feed.publish

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.upload.dao.VideoUploadInfo
import com.calvatro.bizs.feed.db.VideoUploadDB
import com.calvatro.bizs.feed.ui.activity.TopicVideoListActivity
import com.calvatro.bizs.home.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import user.ServerRule

/** A topic's video list, and its "shoot for this topic" button blocked while an upload is unfinished. */
@RunWith(RobolectricTestRunner::class)
class TopicVideoListTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aTopicListsItsVideosAndBlocksShootingWhileAnUploadIsUnfinished() {
        logIn(server, "100001")
        val intent = android.content.Intent(app, TopicVideoListActivity::class.java).putExtra("topic", "夜景")
        val activity = Robolectric.buildActivity(TopicVideoListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_topics)
        // The list is filled from a server request, so its adapter appears later.
        waitUntil { list.adapter != null }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val expected = server.state.videos.values.count { "夜景" in it.tags }
        // The adapter holds one more item than there are tagged videos, because row 0 is a header
        // showing the topic with a "#" prefix.
        assertEquals(expected + 1, list.adapter!!.itemCount)
        assertEquals("#夜景", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_topic_name).text.toString())

        runBlocking {
            // A record for the logged-in uid blocks the button even though its file path does not
            // exist.
            VideoUploadDB.getInstance(app).uploadDao().insert(VideoUploadInfo("100001", "", "v-x", "", "", "", "t", "", "", "", "",
                40, 0, 0, "/nowhere.mp4", "content://media/external/video/media/1"))
        }
        activity.findViewById<View>(R.id.ll_upload_video).performClick()
        // The toast appears only after the screen reads the database off the main thread, so the
        // test waits for it.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("还有未完成的上传任务,请稍后上传", ShadowToast.getTextOfLatestToast())
    }
}
