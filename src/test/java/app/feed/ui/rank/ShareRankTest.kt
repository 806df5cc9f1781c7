/*
 * Drives the monthly rank screen under Robolectric with native graphics, so views can really be
 * drawn into images. One test opens the first entry's share sheet, checks its rank and name, saves
 * the card and reads the saved image back from MediaStore. The other opens the poster's share
 * sheet, picks the share option and expects the install prompt toast. Both use idle() so work done
 * off the main thread can post back.
 */
package app.feed.ui.rank

import android.content.ContentUris
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvatro.bizs.feed.ui.activity.MonthRankActivity
import com.calvatro.bizs.home.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.ServerRule

/** The rank card and the poster of the monthly rank, saved to the gallery or shared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareRankTest {

    companion object {
        /**
         * A JUnit class rule, so one ServerRule instance wraps all tests of the class rather than
         * each test.
         */
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    /**
     * JUnit builds a new test instance per test, so each test gets its own freshly created,
     * started and resumed activity.
     */
    private val activity = Robolectric.buildActivity(MonthRankActivity::class.java).setup().get()

    @Test
    fun savingTheRankCardWritesAJpegToDcim() {
        val list = activity.findViewById<RecyclerView>(R.id.rv_rank_month)
        val end = System.currentTimeMillis() + 15000
        // Polls for up to 15 seconds until the list has an adapter; a timeout does not fail here,
        // but the lookups that follow do.
        while (list.adapter == null && System.currentTimeMillis() < end) idle()
        activity.findViewById<View>(R.id.tv_one_share).performClick()
        idle()
        // The sheet opened by the click is the latest dialog, and its views are found through its
        // window's decor view.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("周榜排名：1", sheet.findViewById<TextView>(R.id.tv_rank).text.toString())
        assertEquals(activity.findViewById<TextView>(R.id.tv_one_des).text, sheet.findViewById<TextView>(R.id.tv_name).text)
        sheet.findViewById<View>(R.id.tv_save).performClick()
        idle()

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH)
        // Queries every image in the store, so the count of 1 also checks that saving inserts
        // exactly one entry.
        activity.contentResolver.query(images, columns, null, null, null)!!.use { row ->
            assertEquals(1, row.count)
            row.moveToFirst()
            assertEquals("DCIM/", row.getString(1))
            val saved = ContentUris.withAppendedId(images, row.getLong(0))
            val head = activity.contentResolver.openInputStream(saved)!!.use { it.readNBytes(2) }
            // Every JPEG file starts with these two bytes, the start-of-image marker, so this
            // checks the stored content is JPEG-encoded.
            assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), head)
        }
    }

    @Test
    fun sharingThePosterToWeChatWithoutTheAppAsksToInstallIt() {
        activity.findViewById<View>(R.id.iv_share).performClick()
        idle()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.tv_share_weixin).performClick()
        idle()

        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Five rounds of a 20 ms sleep and a main-looper drain, about 100 ms, so results from other
     * threads can be delivered.
     */
    private fun idle() {
        repeat(5) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
