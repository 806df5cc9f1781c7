/*
 * Each test starts its screen directly: the profile edit screen given a title and a text, the
 * agreement dialog over a bare activity, and the topic comments fragment inside a GuideHost.
 */
package rest

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import app.feed.comments.TopicEpoxyFragment
import app.ui.dialog2.AgreementDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.calvatro.bizs.home.R
import com.calvatro.bizs.user.data.user.ui.EditInfoationActivity
import com.calvatro.bizs.user.data.user.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import places.GuideHost
import user.launch

/** Screens in the build that nothing in the app opens yet, run as a caller would. */
@RunWith(RobolectricTestRunner::class)
class UnjoinedScreensTest {

    @Test
    fun editScreenReturnsTheEditedText() {
        // The title and the current text go in as extras, the way a caller opening the screen
        // would pass them.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditInfoationActivity::class.java)
            .putExtra(EditInfoationActivity.KEY_TITLE, "昵称").putExtra(EditInfoationActivity.KEY_EDIT_TXT, "旧名")
        val screen = launch(EditInfoationActivity::class.java, intent)
        screen.findViewById<EditText>(R.id.edit_info_input).setText("新名")
        screen.findViewById<android.view.View>(R.id.edit_info_confirm).performClick()

        // Confirming sets RESULT_OK and returns the typed text under KEY_EDIT_MSG, not the text
        // the screen was given.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("新名", shadowOf(screen).resultIntent.getStringExtra(EditInfoationActivity.KEY_EDIT_MSG))
    }

    @Test
    fun agreementLinkOpensTheAgreementPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AgreementDialog(activity).show()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_user_agreement).performClick()

        // nextStartedActivity yields the intent started by the link tap. It must name
        // WebViewActivity and carry the agreement address in its url extra.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://web.example/doc/user-agreement", started.getStringExtra("url"))
    }

    @Test
    fun topicCommentsFragmentBuildsItsList() {
        val host = Robolectric.buildActivity(GuideHost::class.java).setup().get()
        val fragment = TopicEpoxyFragment()
        host.show(fragment)
        // The fragment's root view is the EpoxyRecyclerView itself, and it has an adapter once the
        // fragment is shown.
        assertNotNull((fragment.view as EpoxyRecyclerView).adapter)
    }
}
