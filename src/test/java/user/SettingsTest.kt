/*
 * Opens the settings screen signed in as 100001 and walks its rows: update check, account
 * cancellation, phone binding, password rules, feedback and the agreement page. Each test gets its
 * own server. toast waits for a toast whose text may only come after a server answer.
 */
package user

import android.content.Intent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.calvatro.bizs.home.R
import com.calvatro.bizs.user.data.login.ui.LogoutExplainActivity
import com.calvatro.bizs.user.data.login.ui.LogoutSureActivity
import com.calvatro.bizs.user.data.user.ui.AccountSafetyActivity
import com.calvatro.bizs.user.data.user.ui.BindPhoneActivity
import com.calvatro.bizs.user.data.user.ui.FeedBackActivity
import com.calvatro.bizs.user.data.user.ui.SettingActivity
import com.calvatro.bizs.user.data.user.ui.SettingPasswordActivity
import com.calvatro.bizs.user.data.user.ui.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.prefs.LoginPreference

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val server = startServer()
    private lateinit var settings: SettingActivity

    @Before
    fun openSettings() {
        logIn(server, "100001")
        settings = launch(SettingActivity::class.java)
    }

    @After
    fun stop() = server.stop()

    private fun toast(text: String) = waitFor("the toast \"$text\"") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun newerServerVersionOffersTheUpdate() {
        // The screen shows version 1.0.0; with the server reporting 1.2.0, the check offers an
        // update.
        assertEquals("版本V1.0.0", settings.text(R.id.tv_version_txt))
        server.state.appVersion = "1.2.0"
        settings.window.decorView.tap("检查更新")
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirming the update dialog opens the server's address in a browser through an
        // ACTION_VIEW intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val browser = shadowOf(settings.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://web.example/app", browser.dataString)
    }

    @Test
    fun sameServerVersionIsTheLatest() {
        // The server's version is left as seeded, so the check answers with a toast and shows no
        // dialog.
        settings.window.decorView.tap("检查更新")
        toast("已经是最新版")
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun accountCancellationClearsTheSession() {
        settings.window.decorView.tap("注销账号")
        val explain = started(LogoutExplainActivity::class.java)
        // Confirming on the explanation screen opens a dialog whose confirm performs the
        // cancellation.
        explain.findViewById<View>(R.id.confirm_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        started(LogoutSureActivity::class.java)
        // The login store no longer holds the token or the signed-in flag.
        assertFalse(LoginPreference.instance.contains("userToken"))
        assertFalse(LoginPreference.instance.contains("loginState"))
    }

    @Test
    fun bindPhoneWithTheIssuedCode() {
        settings.window.decorView.tap("账号与安全")
        started(AccountSafetyActivity::class.java).window.decorView.tap("绑定手机号")
        val bind = started(BindPhoneActivity::class.java)
        bind.findViewById<EditText>(R.id.et_phone).setText("13900000009")
        bind.findViewById<View>(R.id.tv_obtain_code).performClick()
        // The code request runs in the background, so the test waits until the server has issued a
        // code before typing it.
        waitFor("the SMS code") { server.state.smsCodeFor("13900000009") != null }
        bind.findViewById<EditText>(R.id.tv_code).setText(server.state.smsCodeFor("13900000009"))
        bind.findViewById<View>(R.id.btn_bind).performClick()
        toast("绑定手机号成功")
        assertEquals("13900000009", server.state.user("100001").mobile)
    }

    @Test
    fun passwordOfSixToSixteenMixedCharactersIsSetOthersAreRefused() {
        settings.window.decorView.tap("账号与安全")
        started(AccountSafetyActivity::class.java).window.decorView.tap("设置密码")
        val page = started(SettingPasswordActivity::class.java)
        // Refused in turn: 5 characters, digits only, letters only, symbols only, and 17
        // characters; the accepted 8-character value below mixes letters and digits.
        for (refused in listOf("12345", "123456", "abcdefgh", "!@#$%^&*", "abc1234567890defg")) {
            page.findViewById<EditText>(R.id.et_phone).setText(refused)
            Thread.sleep(650) // the button takes one tap per 600 ms
            page.findViewById<View>(R.id.btn_confirm).performClick()
            // The refused value is the assert message, so a failure names it.
            assertEquals(refused, "密码为空或密码格式不正确", ShadowToast.getTextOfLatestToast())
            // Resets so that each pass's assert sees only that tap's toast.
            ShadowToast.reset()
        }
        page.findViewById<EditText>(R.id.et_phone).setText("trip2024")
        Thread.sleep(650)
        page.findViewById<View>(R.id.btn_confirm).performClick()
        toast("密码设置成功")
        val mobile = server.state.user("100001").mobile
        // Ends by signing in on the server with the new password, Base64-encoded without line
        // breaks, as that call takes it.
        server.state.loginByPassword(mobile, Base64.encodeToString("trip2024".toByteArray(), Base64.NO_WRAP))
    }

    @Test
    fun feedbackOfSixCharactersIsRefusedALongerOneReachesTheServer() {
        settings.window.decorView.tap("意见反馈")
        val page = started(FeedBackActivity::class.java)
        // Once trimmed this is exactly 6 characters, and the rule asks for more than 6, so it is
        // refused before reaching the server.
        page.findViewById<EditText>(R.id.et_feed_back_text).setText("  六个字的反馈  ")
        page.findViewById<View>(R.id.rbg_submit).performClick()
        assertEquals("反馈必须超过6个字", ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.feedback.isEmpty())

        page.findViewById<EditText>(R.id.et_feed_back_text).setText("视频加载很快，希望多些城市")
        page.findViewById<EditText>(R.id.et_contract).setText("13800000001")
        // Waits out the button's one-tap-per-600 ms limit after the refused tap.
        Thread.sleep(650)
        page.findViewById<View>(R.id.rbg_submit).performClick()
        toast("反馈成功")
        assertEquals("视频加载很快，希望多些城市", server.state.feedback.single().description)
    }

    @Test
    fun webPageLoadsTheGivenAddress() {
        // The agreement row opens the web page with its title and address.
        settings.window.decorView.tap("用户协议")
        val page = started(WebViewActivity::class.java)
        assertEquals("用户协议", page.text(R.id.tv_web_name))
        // The WebView must have loaded the agreement's address.
        assertEquals("https://web.example/doc/user-agreement", shadowOf(page.findViewById<WebView>(R.id.wv_webview)).lastLoadedUrl)
    }
}
