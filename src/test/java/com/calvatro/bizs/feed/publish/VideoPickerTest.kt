/*
 * Drives the video picker from a bare host activity. One 1000-byte video with id 11 is put in the
 * fake MediaStore, MediaSelector asks for a single video without capture, and the recorded picker
 * intent is started by hand. The picker fills its grid from MediaStore queries on another thread,
 * so the test polls until the grid appears. It then opens the album popup, taps the only video and
 * checks the intent the picker starts for the publish screen.
 */
package com.calvatro.bizs.feed.publish

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.picker.MediaSelector
import app.picker.MimeType
import app.picker.engine.ImageEngine
import com.calvatro.bizs.feed.ui.activity.MatisseCustomActivity
import com.calvatro.bizs.feed.ui.activity.PublishVideoActivity
import com.calvatro.bizs.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The video picker lists the device's videos through the MediaStore; a tap opens the publish screen. */
@RunWith(RobolectricTestRunner::class)
class VideoPickerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickingAVideoOpensThePublishScreen() {
        val file = File(app.cacheDir, "lake.mp4").apply { writeBytes(ByteArray(1000)) }
        putVideos(TestMediaStore.Video(11, file, "2", "Camera"))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MediaSelector.fromActivity(host).chooseMimeTypes(MimeType.ofVideo()).capture(false)
            .maxSelectable(1).imageEngine(ImageEngine()).forResult(MatisseCustomActivity::class.java)
        val pickerIntent = shadowOf(host).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(MatisseCustomActivity::class.java, pickerIntent).setup().get()

        // A one-slot array lets the waitUntil lambda store the grid it finds; the grid is looked
        // up again each round because it may be created late.
        val grid = arrayOfNulls<RecyclerView>(1)
        waitUntil {
            grid[0] = picker.findViewById(R.id.recyclerview)
            (grid[0]?.adapter?.itemCount ?: 0) == 1
        }
        val album = picker.findViewById<TextView>(R.id.selected_album)
        // The album shown first is the one covering all videos.
        assertEquals("全部视频", album.text.toString())
        // The album list opens wider than its title, so names and counts show whole.
        album.performClick()
        // Idling lets the popup window be shown before its width is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(app).latestPopupWindow.contentView.width > album.width)
        grid[0]!!.measure(0, 0)
        // Laying out the grid binds row 0 so it can be tapped.
        grid[0]!!.layout(0, 0, 1080, 1920)
        grid[0]!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val publish = shadowOf(picker).nextStartedActivityForResult
        assertEquals(PublishVideoActivity::class.java.name, publish.intent.component!!.className)
        // 111 is the result code the publish screen finishes with (see PublishVideoTest).
        assertEquals(111, publish.requestCode)
        // The path and uri extras are the ones PublishVideoTest opens the publish screen with.
        assertEquals(file.absolutePath, publish.intent.getStringExtra("path"))
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 11),
            publish.intent.getParcelableExtra<Uri>("uri"))
    }
}
