/*
 * Follows one session from start to end. LoginChecker opens the older login screen, an SMS login
 * there stores a token, and a Retrofit request made afterwards is answered for that user. Once the
 * server forgets the token, the 10002 answer clears the stored session and routes to the login
 * chooser. Steps that wait on the network poll with waitFor, which runs the main looper between
 * checks.
 */
package com.calvatro.bizs.user.data.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.net.retrofit.RetrofitProvider
import app.network.user.UserService
import app.user.login2.LoginChecker
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.home.R
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The older login screen behind LoginChecker, and the session a login leaves. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = LoginPreference.instance

    @Test
    fun loginCheckerOpensTheOlderLoginScreenWhichLogsInBySmsAndTheTokenHoldsUntilTheServerForgetsIt() {
        // A started activity serves as the origin; whatever LoginChecker starts is read back from
        // its shadow, and the cast fails if it is not LoginActivity.
        val from = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        LoginChecker.checkLogin(from)
        val login = launch(shadowOf(from).nextStartedActivity) as LoginActivity

        // The one-tap page is unavailable here, so the SMS form is the way in.
        login.findViewById<EditText>(R.id.et_login_phone).setText("13912340009")
        login.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        login.findViewById<View>(R.id.tv_verify_code).performClick()
        // The success toast means the server has issued a code, which is then read from the
        // server's state.
        waitFor("the SMS code") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.send_verifycode_success) }
        login.findViewById<EditText>(R.id.et_login_verifycode).setText(server.state.smsCodeFor("13912340009"))
        login.findViewById<View>(R.id.bt_mobile_login).performClick()
        waitFor("the login") { login.isFinishing }
        // The uid this login stored is the one that both the IM SDK and the later request must
        // report.
        val uid = prefs.getString("userUid", "")!!
        assertEquals(uid, V2TIMManager.getInstance().loginUser)

        // A later request carries the stored token and is answered for that user.
        val users = RetrofitProvider.retrofit.create(UserService::class.java)
        // getUserInfo suspends, so runBlocking drives it on the test thread.
        assertEquals(uid, runBlocking { users.getUserInfo("") }.data?.uid)

        // Once the server no longer knows the token, the answer is 10002: the session goes and
        // the login chooser opens.
        server.state.forgetToken(prefs.getString("userToken", "")!!)
        assertEquals(10002, runBlocking { users.getUserInfo("") }.errCode)
        // Idling runs any main-thread work left by the 10002 answer before the stored session is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, prefs.getBoolean("loginState", false))
        assertNull(prefs.getString("userToken", null))
        assertEquals("/user/login", ARouter.getInstance().history.last().path)
        // The chooser is started through the application, so its intent is read from the
        // application's shadow.
        assertEquals(LoginDispatchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Polls every 20 ms for up to 10 s and runs the main looper each round; a timeout throws
        // an IllegalStateException that names what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what within 10 s" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
