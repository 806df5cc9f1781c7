/*
 * Covers app start: the splash and privacy consent, Home's bottom tabs for a logged-out user,
 * keeping the server's splash ad for the next launch, and clearing a session the server rejects.
 * It shares the ServerRule server and uses its own waitUntil with a fixed 5 s limit. nextScreenOf
 * drains the recorded started activities before it builds the splash, so the next intent it
 * records is the one the splash started.
 */
package com.calvatro.bizs.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.launch.LaunchPrefs
import app.prefs.launch.SplashAdPrefs
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.ui.base.view.bottom.BottomBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstLaunchAsksForConsentThenHomeOpensOnTheFeedTabAndTheNextLaunchSkipsTheQuestion() {
        // With the consent flag gone, the splash leads to PrivacyActivity.
        LaunchPrefs.instance.remove("is_agree_privacy")
        val privacy = launch(nextScreenOf(SplashActivity::class.java), PrivacyActivity::class.java)
        // Entering Home from the privacy screen stores the consent flag checked below.
        privacy.findViewById<android.view.View>(R.id.rbg_enter_home).performClick()

        val home = launch(shadowOf(app).nextStartedActivity, HomeActivity::class.java)
        assertEquals(0, home.findViewById<BottomBarLayout>(R.id.bottomNavView).currentItem)
        assertEquals(0, home.findViewById<ViewPager2>(R.id.homeViewPager).currentItem)
        assertEquals(true, LaunchPrefs.instance.getBoolean("is_agree_privacy", false))
        // No toast was shown on the way to Home.
        assertNull(ShadowToast.getTextOfLatestToast())

        // With consent stored, a second launch goes straight to HomeActivity.
        assertEquals(HomeActivity::class.java.name, nextScreenOf(SplashActivity::class.java).component?.className)
    }

    @Test
    fun loggedOutTapOnMessagesOrMineKeepsTheFeedTabAndAsksForTheLoginScreen() {
        LaunchPrefs.instance.putBoolean("is_agree_privacy", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = home.findViewById<BottomBarLayout>(R.id.bottomNavView)

        // For tabs 1 and 2, each tap leaves the bar and the pager on tab 0, and the last ARouter
        // navigation is to /user/login.
        for (tab in 1..2) {
            bar.getChildAt(tab).performClick()
            assertEquals(0, bar.currentItem)
            assertEquals(0, home.findViewById<ViewPager2>(R.id.homeViewPager).currentItem)
            assertEquals("/user/login", ARouter.getInstance().history.last().path)
        }
    }

    @Test
    fun homeKeepsTheServersSplashAdForTheNextLaunch() {
        LaunchPrefs.instance.putBoolean("is_agree_privacy", true)
        // Storage permissions are granted before Home starts; the test then waits for both the ad
        // content and the ad_iamge_name key to be stored.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.buildActivity(HomeActivity::class.java).setup()

        waitUntil { SplashAdPrefs.instance.contains("ad_content") }
        val ad = SplashAdPrefs.instance.getParcelable("ad_content", ADResult::class.java)!!
        // The stored ad's url is that of the server's first ad with adType 0.
        assertEquals(server.state.ads.first { (it["adType"] as Number).toInt() == 0 }["url"], ad.url)

        // The next launch shows the ad with its label, counts down and opens Home.
        waitUntil { SplashAdPrefs.instance.contains("ad_iamge_name") }
        // Drains the recorded started activities so the wait below sees only what the new splash
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The stored ad is shown with its label as soon as the splash is set up.
        assertEquals("广告", splash.findViewById<TextView>(R.id.tv_ad_type).text.toString())
        // After its countdown the splash starts Home.
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
    }

    @Test
    fun anAnswerOfLoginRequiredClearsTheStoredSession() {
        // The stored token was never issued, so the server answers the splash's request with login
        // required.
        LoginPreference.instance.putBoolean(LoginPreference.KEY_LOGIN_STATE, true)
        LoginPreference.instance.putString(LoginPreference.KEY_USER_UID, "100001")
        LoginPreference.instance.putString(LoginPreference.KEY_USER_TOKEN, "a-token-the-server-never-issued")

        // The splash asks for the IM signature of a logged-in user.
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // the uid is the last key the interceptor removes
        waitUntil { LoginPreference.instance.getString(LoginPreference.KEY_USER_UID) == null }
        assertFalse(LoginPreference.instance.contains(LoginPreference.KEY_LOGIN_STATE))
        assertFalse(LoginPreference.instance.contains(LoginPreference.KEY_USER_TOKEN))
    }

    private fun nextScreenOf(splash: Class<SplashActivity>): Intent {
        // The launcher intent of the package must point at the splash class passed in.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(splash.name, launcher.component?.className)
        while (shadowOf(app).nextStartedActivity != null) Unit
        Robolectric.buildActivity(splash, launcher).setup()
        var next: Intent? = null
        // The first non-null recorded intent is kept in next, and that ends the wait.
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun <T : android.app.Activity> launch(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            // The condition is checked before each sleep and idle, so one that already holds
            // returns without idling; after 5 s the assertion fails with "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
