/*
 * Drives the share sheet of the first recommended video, v004, as user 100002 against a server
 * started for each test. One test collects the video, and the other reports it with a chosen
 * reason through the report screen.
 */
package feed

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.feed.recommend.RecommendFeedFragment
import com.calvatro.bizs.feed.ui.activity.ReportVideoActivity
import com.calvatro.bizs.home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.logIn
import user.startServer
import user.started
import user.waitFor

@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {

    private val server = startServer()

    @Before
    fun logInAsSecondUser() = logIn(server, "100002")

    @After
    fun stop() = server.stop()

    /**
     * The Dialog counterpart of the Fragment tap helper, for taps inside the sheets.
     */
    private fun Dialog.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun collectingFromTheShareSheetIsKeptOnTheServer() {
        val page = openHome().feedTab<RecommendFeedFragment>(1).videoPage(0)
        page.tap(R.id.shareButton)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("收藏", sheet.findViewById<TextView>(R.id.tv_collect).text.toString())
        sheet.tap(R.id.tv_collect)
        // Favourites are stored on the server as (user, video) pairs.
        waitFor("the favourite") { ("100002" to "v004") in server.state.favorites }

        // The page flips its flag when the server's answer is in, which comes after the server stored it.
        waitFor("the sheet to show it") {
            // Each round opens a fresh sheet, so the check passes once a sheet built after the
            // flag flipped shows the collected label.
            page.tap(R.id.shareButton)
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_collect).text.toString() == "已收藏"
        }
    }

    @Test
    fun reportingAVideoSendsTheChosenReason() {
        val page = openHome().feedTab<RecommendFeedFragment>(1).videoPage(0)
        page.tap(R.id.shareButton)
        // The reason list opens as a new dialog, so the latest dialog is fetched again for the
        // second tap.
        ShadowDialog.getLatestDialog().tap(R.id.tv_report_reason)
        ShadowDialog.getLatestDialog().tap(R.id.rl_porn)

        val report = started(ReportVideoActivity::class.java)
        assertEquals("色情低俗", report.findViewById<TextView>(R.id.tv_report_type).text.toString())
        report.findViewById<EditText>(R.id.et_report_des).setText("画面不适")
        report.findViewById<View>(R.id.rb_report_submit).performClick()
        waitFor("the report") { server.state.reports.isNotEmpty() }
        val sent = server.state.reports.single()
        // The single stored report must carry the kind, the video, the reporter, the chosen type
        // and the typed text, in that order.
        assertEquals(listOf("vod", "v004", "100002", "色情低俗", "画面不适"), listOf(sent.kind, sent.target, sent.reporter, sent.type, sent.content))
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "举报成功！" }
        // A sent report ends with the success toast and closes the report screen.
        assertTrue(report.isFinishing)
    }
}
