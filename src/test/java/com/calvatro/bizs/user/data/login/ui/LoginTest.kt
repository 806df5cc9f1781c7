/*
 * Drives the login screens in Robolectric against a test server that one class rule keeps for the
 * whole class, then checks what the server and the stored preferences hold afterwards. Each test
 * starts logged out and logs the IM SDK out after it, so sessions do not carry between tests while
 * server state does, and the tests therefore use distinct phone numbers. Screens are started with
 * launch and driven through click, type and tick. A step that waits on a network answer goes
 * through waitFor.
 */
package com.calvatro.bizs.user.data.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.home.R
import com.calvatro.comp.api.account.AccountLoginResult
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.prefs.LoginPreference
import user.ServerRule

/** The login chooser, phone (SMS code), password and WeChat login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        /**
         * JUnit honours a class rule only when it is exposed statically, hence the getter target
         * together with JvmStatic; server is a shorthand for the rule's server.
         */
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = LoginPreference.instance

    @Before
    fun loggedOut() {
        // Removing these keys before each test makes every test start logged out, and the flows
        // below assert on all of them afterwards.
        listOf("loginState", "loginInfo", "userInfo", "userToken", "userUid").forEach { prefs.remove(it) }
    }

    @After
    fun imLogout() {
        // The IM SDK's singleton manager keeps its logged-in user between tests, so it is logged
        // out here; both callbacks are empty because the outcome is not checked.
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    @Test
    fun chooserAtUserLoginAsksForThePrivacyTickThenOpensPhoneLogin() {
        val chooser = openChooser()
        // With the box unticked, the tap only reveals the privacy tip and starts nothing.
        click(chooser, R.id.ll_phone_login)
        assertEquals(View.VISIBLE, chooser.findViewById<View>(R.id.iv_tips_privacy).visibility)
        assertNull(shadowOf(chooser).nextStartedActivity)

        tick(chooser)
        click(chooser, R.id.ll_phone_login)
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component?.className)
    }

    @Test
    fun phoneLoginWithTheIssuedCodeStoresTheSessionAndClosesTheLoginScreens() {
        val chooser = openChooser()
        tick(chooser)
        click(chooser, R.id.ll_phone_login)
        val phoneLogin = launch(shadowOf(chooser).nextStartedActivity) as PhoneLoginActivity

        type(phoneLogin, R.id.et_phone, "13912340001")
        click(phoneLogin, R.id.tv_obtain_code)
        // The send_code toast marks that the server issued a code, which smsCodeFor then reads
        // from server state; the !! fails the test when no code exists for this number.
        waitFor("the SMS code") { toast() == app.getString(R.string.send_code) }
        type(phoneLogin, R.id.tv_code, server.state.smsCodeFor("13912340001")!!)
        tick(phoneLogin)
        click(phoneLogin, R.id.btn_login)
        waitFor("the login") { phoneLogin.isFinishing && toast() == "登录成功" }

        // single fails if the login made no user with this number, or more than one.
        val uid = server.state.users.values.single { it.mobile == "13912340001" }.uid
        assertEquals(true, prefs.getBoolean("loginState", false))
        assertEquals(uid, prefs.getString("userUid", ""))
        // The stored token must be one that the server maps back to the same uid.
        assertEquals(uid, server.state.tokens[prefs.getString("userToken", "")])
        assertEquals(uid, prefs.getParcelable("loginInfo", AccountLoginResult::class.java)?.uid)
        assertEquals(uid, V2TIMManager.getInstance().loginUser)
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun wrongSmsCodeShowsTheFailure() {
        // This screen is started directly, without the chooser; no code was requested for this
        // number, so the typed code is not one the server issued.
        val phoneLogin = launch(Intent(app, PhoneLoginActivity::class.java))
        type(phoneLogin, R.id.et_phone, "13912340002")
        type(phoneLogin, R.id.tv_code, "000000")
        tick(phoneLogin)
        click(phoneLogin, R.id.btn_login)
        waitFor("the answer") { toast().startsWith("登录失败:") }
        assertEquals("登录失败:wrong or expired SMS code", toast())
        assertEquals(false, prefs.getBoolean("loginState", false))
    }

    @Test
    fun emptyOrInvalidPhoneAndUntickedPrivacyBlockThePhoneLogin() {
        val phoneLogin = launch(Intent(app, PhoneLoginActivity::class.java))
        click(phoneLogin, R.id.tv_obtain_code)
        assertEquals(app.getString(R.string.phone_empty), toast())

        // Seven digits are refused as invalid while privacy is still unticked, so the number is
        // checked before the tick.
        type(phoneLogin, R.id.et_phone, "1391234")
        click(phoneLogin, R.id.btn_login)
        assertEquals(app.getString(R.string.phone_invalid), toast())

        type(phoneLogin, R.id.et_phone, "13912340003")
        type(phoneLogin, R.id.tv_code, "123456")
        Thread.sleep(610) // the login button takes one tap per 600 ms
        click(phoneLogin, R.id.btn_login)
        assertEquals("请先同意用户隐私协议", toast())
        // No user with this number exists on the server, so the refused login sent nothing that
        // created one.
        assertTrue(server.state.users.values.none { it.mobile == "13912340003" })
    }

    @Test
    fun passwordSetThroughTheServerLogsInAndAWrongOneIsRefused() {
        // The password is given to the server Base64 encoded without line breaks, and the user
        // then types the plain text; the asserts below expect 13800000002 to log in as 100002.
        server.state.setPassword("100002", Base64.encodeToString("west-lake".toByteArray(), Base64.NO_WRAP))
        val phoneLogin = launch(Intent(app, PhoneLoginActivity::class.java))
        click(phoneLogin, R.id.btn_password_login)
        val passwordLogin = launch(shadowOf(phoneLogin).nextStartedActivity) as PasswordLoginActivity

        type(passwordLogin, R.id.et_phone, "13800000002")
        type(passwordLogin, R.id.tv_code, "wrong-one")
        tick(passwordLogin)
        click(passwordLogin, R.id.rbg_login)
        waitFor("the refusal") { toast() == "登录失败:请检查账号密码是否正确" }

        type(passwordLogin, R.id.tv_code, "west-lake")
        // The refused attempt's tap lies inside the same window, so without this pause the next
        // tap would be dropped.
        Thread.sleep(610)
        click(passwordLogin, R.id.rbg_login)
        waitFor("the login") { passwordLogin.isFinishing && phoneLogin.isFinishing }
        assertEquals("100002", prefs.getString("userUid", ""))
        assertEquals("100002", server.state.tokens[prefs.getString("userToken", "")])
    }

    @Test
    fun weChatLoginOnEachScreenSaysWeChatIsNotInstalled() {
        val chooser = openChooser()
        tick(chooser)
        click(chooser, R.id.ll_wechat_login)
        assertEquals("请安装微信", toast())
        for (screen in listOf(PhoneLoginActivity::class.java, PasswordLoginActivity::class.java)) {
            ShadowToast.reset()
            click(launch(Intent(app, screen)), R.id.iv_wechat_login)
            assertEquals("请安装微信", toast())
        }
        // No activity was started through the application, so no WeChat screen opened; openChooser
        // had already taken the chooser's own start.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(false, prefs.getBoolean("loginState", false))
    }

    /** The chooser as every login gate opens it: the route /user/login. */
    private fun openChooser(): LoginDispatchActivity {
        // ARouter starts the route without an activity, so the start is recorded on the
        // application's shadow, and it is taken from there and launched.
        ARouter.getInstance().build("/user/login").navigation()
        return launch(shadowOf(app).nextStartedActivity) as LoginDispatchActivity
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun tick(activity: Activity) {
        activity.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
    }

    /**
     * An empty string stands for no toast, so callers compare without null checks.
     */
    private fun toast(): String = ShadowToast.getTextOfLatestToast()?.toString().orEmpty()

    /** Lets the network answers reach the main looper until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Polls every 20 ms for up to 10 s. The condition is tested before the first idle, so a
        // condition that already holds returns without running the looper. A timeout fails with an
        // IllegalStateException that names the awaited event.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what within 10 s" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
