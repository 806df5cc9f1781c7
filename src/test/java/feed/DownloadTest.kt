/*
 * Checks saving a feed video to storage. A long press on the first recommended video page asks
 * whether to save it, and the answer is confirmed. With storage granted, the video downloads from
 * a server started for each test; with storage denied, a tip leads to the app's settings.
 */
package feed

import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.feed.recommend.FeedItemPageFragment
import app.feed.recommend.RecommendFeedFragment
import com.calvatro.bizs.home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.asInstalled
import user.startServer
import user.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    /** A long press on the first video page asks whether to save it; the answer is yes. */
    private fun confirmSaving(): FeedItemPageFragment {
        val page = openHome().feedTab<RecommendFeedFragment>(1).videoPage(0)
        val video = page.requireView().findViewById<View>(R.id.surface_container)
        // A lone down event with no up stays pressed, and idling the looper for a full second lets
        // the long-press timeout fire and show the save dialog.
        val t = SystemClock.uptimeMillis()
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        return page
    }

    @Test
    fun savingWithStorageGrantedDownloadsTheVideoFromTheServer() {
        asInstalled()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        confirmSaving()
        // The download gets a longer wait than the other steps.
        waitFor("the saved video", 15000) { ShadowToast.getTextOfLatestToast() == "下载成功" }
    }

    @Test
    fun savingWithStorageDeniedForGoodLeadsToTheAppsSettings() {
        val page = confirmSaving()

        // Storage is asked for and denied, and the system would not ask again.
        val request = shadowOf(page.requireActivity()).lastRequestedPermission
        // Nothing was granted, so confirming records a request for both storage permissions on the
        // activity's shadow.
        assertEquals(listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), request.requestedPermissions.toList())
        // The activity-level request code is masked to its low 16 bits before the result is handed
        // straight to the fragment, and both answers are denials.
        page.onRequestPermissionsResult(request.requestCode and 0xffff, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })

        val tip = ShadowDialog.getLatestDialog()
        assertEquals("示例应用需要存储权限才能保存视频", tip.findViewById<TextView>(R.id.tv_tips).text.toString())
        tip.findViewById<View>(R.id.tv_sure).performClick()
        // The tip's confirm button opens the system's details page for this app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page.requireActivity()).nextStartedActivity.action)
    }
}
