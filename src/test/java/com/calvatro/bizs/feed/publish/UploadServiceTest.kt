/*
 * Runs the background upload service against the ServerRule server. Before each test, setUp logs
 * in as 100003 and installs a listener on the UploadManager singleton that records each callback
 * as a string in events. storeUpload publishes a video on the server and stores a matching upload
 * record pointing at a 50000-byte file. Tests start the service through its static helpers, then
 * run the recorded intent by hand, since Robolectric only records started services. They then wait
 * on events, the server's files and the database record.
 */
package com.calvatro.bizs.feed.publish

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import app.storage.UploadListener
import app.storage.UploadManager
import app.upload.dao.VideoUploadInfo
import com.calvatro.bizs.feed.db.VideoUploadDB
import com.calvatro.bizs.feed.service.UploadVideoService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Review
import java.io.File
import user.ServerRule

/** The background upload service sends the stored upload, reports progress, cancels and fails as the code says. */
@RunWith(RobolectricTestRunner::class)
class UploadServiceTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opened on first use, from inside a test.
     */
    private val dao by lazy { VideoUploadDB.getInstance(app).uploadDao() }
    /**
     * Callback strings in the order they arrive, for example "start <cover>", "progress 100",
     * "completed".
     */
    private val events = ArrayList<String>()

    @Before
    fun setUp() {
        logIn(server, "100003")
        // The listener is replaced on the singleton for each test, so only this test's events list
        // receives callbacks.
        UploadManager.getInstance().listener = object : UploadListener {
            override fun onError() { events.add("error") }
            override fun onProgress(percent: Int, totalSize: Long) { events.add("progress $percent") }
            override fun onUploadStart(cover: String) { events.add("start $cover") }
            override fun onCancel() { events.add("cancel") }
            override fun onCompleted() { events.add("completed") }
        }
    }

    /** Publishes on the server and stores the upload record as the publish screen does. */
    private fun storeUpload(token: String? = null): Pair<String, File> {
        val upload = server.state.createUpload("100003", "", "夜市", listOf("小日常"), emptyList(), false)
        // The file holds 50000 bytes of value 7 under the app's external files, in upload/.
        val file = File(app.getExternalFilesDir(null), "upload/night.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(50000) { 7 }) }
        runBlocking {
            // Without a token argument the record carries the security token the server issued;
            // any other value makes the server refuse the upload.
            dao.insert(VideoUploadInfo("100003", "", upload.vid, "", "", "", token ?: upload.securityToken, "", "", "", "",
                0, 0, 0, file.absolutePath, "content://media/external/video/media/9"))
        }
        return upload.vid to file
    }

    private fun runService(intent: Intent) {
        // The service goes through create and then startCommand with flags 0 and start id 1, as
        // the system would run it.
        Robolectric.buildService(UploadVideoService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun theStoredVideoIsSentAndThenWaitsForReview() {
        val (vid, file) = storeUpload()
        UploadVideoService.start(app)
        runService(shadowOf(app).nextStartedService)
        waitUntil { "completed" in events }

        // The first event is the start callback, with the record's content URI passed as the
        // cover.
        assertEquals("start content://media/external/video/media/9", events.first())
        assertTrue("progress 100" in events)
        assertEquals(Review.UNDER_REVIEW, server.state.videos.getValue(vid).review)
        // The server keeps the file at storage/videos/<vid>.mp4 with all 50000 bytes.
        assertEquals(50000, server.state.files.getValue("storage/videos/$vid.mp4").bytes.size)
        // After completion the local file is deleted and the record removed, which can happen
        // after the completed callback.
        waitUntil { !file.exists() }
        assertNull(dao.findById("100003"))
        assertFalse(UploadVideoService.isUploading())
    }

    @Test
    fun cancellingRemovesTheUpload() {
        val (_, file) = storeUpload()
        // sendCancel records a service start carrying a cancel request, and running it removes
        // both the file and the record.
        UploadVideoService.sendCancel(app)
        runService(shadowOf(app).nextStartedService)
        waitUntil { "cancel" in events }

        waitUntil { !file.exists() }
        assertNull(dao.findById("100003"))
    }

    @Test
    fun aRefusedUploadStaysToBeResumed() {
        storeUpload(token = "not-the-token")
        UploadVideoService.start(app)
        runService(shadowOf(app).nextStartedService)
        waitUntil { "error" in events }

        // After a refusal the record stays, with haveCosStatus 0; it may be written after the
        // error callback, so the test waits.
        waitUntil { dao.findById("100003")?.haveCosStatus == 0 }
        assertFalse(UploadVideoService.isUploading())
    }
}
