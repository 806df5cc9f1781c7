package feed

import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.feed.recommend.RecommendFeedFragment
import com.arialyy.aria.core.Aria
import com.calvatro.bizs.home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import user.startServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun savingWithStorageDeniedForGoodLeadsToTheAppsSettings() {
        // The downloader must be set up once per process; nothing in the app's start does it yet.
        Aria.init(RuntimeEnvironment.getApplication())
        val page = openHome().feedTab<RecommendFeedFragment>(1).videoPage(0)

        // A long press on the video asks whether to save it.
        val video = page.requireView().findViewById<View>(R.id.surface_container)
        val t = SystemClock.uptimeMillis()
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

        // Storage is asked for and denied, and the system would not ask again.
        val request = shadowOf(page.requireActivity()).lastRequestedPermission
        assertEquals(listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), request.requestedPermissions.toList())
        page.onRequestPermissionsResult(request.requestCode and 0xffff, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })

        val tip = ShadowDialog.getLatestDialog()
        assertEquals("示例应用需要存储权限才能保存视频", tip.findViewById<TextView>(R.id.tv_tips).text.toString())
        tip.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page.requireActivity()).nextStartedActivity.action)
    }
}
