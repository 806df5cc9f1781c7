/*
 * Checks with Robolectric that when a short toast is followed at once by a long one, the toast
 * left after the main looper runs has the long text and Toast.LENGTH_LONG.
 */
package app.toast

import android.os.Looper
import android.widget.Toast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {

    @Test
    fun aLongToastAfterAShortOneShowsLong() {
        val app = RuntimeEnvironment.getApplication()
        ToastUtils.showShortText(app, "已保存")
        ToastUtils.showLongText(app, "上传失败，请稍后重试")
        // Idling runs whatever the two calls posted to the main looper, so the shadow's latest
        // toast is read only after that work is done.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("上传失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }
}
