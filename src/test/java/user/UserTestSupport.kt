/*
 * Robolectric test helpers that start an ApiServer and point the app at it through the app.baseUrl
 * system property, put the device and a stored login session in the state the app expects, and
 * drive activities by the text their views show. A test usually gets a server (startServer or
 * ServerRule), calls asInstalled and, if needed, logIn, then launches an activity, taps views, and
 * calls waitFor after each step that waits on the server, because the main looper only runs when
 * idled.
 */
package user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calvatro.comp.api.account.AccountLoginResult
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import server.ApiServer
import storage.prefs.LoginPreference
import java.io.File

private var port = 0

/**
 * A freshly seeded server stand-in, the app pointed at it. The app reads its base URL once per
 * process, so every test of a class gets its server on the port the first one took.
 */
fun startServer(): ApiServer = ApiServer().also {
    val url = it.start(port)
    port = java.net.URI(url).port
    System.setProperty("app.baseUrl", url)
}

/** One server stand-in for a whole test class (a @ClassRule), the app pointed at it before the first test. */
class ServerRule : ExternalResource() {
    val server = ApiServer()
    /**
     * Always passes 0 and leaves port alone, unlike startServer.
     */
    override fun before() { System.setProperty("app.baseUrl", server.start(0)) }
    override fun after() = server.stop()
}

/** The device as an install leaves it: the manifest's normal permissions granted, and free storage (Robolectric's StatFs reports none). */
fun asInstalled() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    // Registers stats for "/" of 1 shl 20 = 1,048,576 blocks in all, with 1 shl 19 = 524,288 free
    // and 524,288 available.
    ShadowStatFs.registerStats(File("/"), 1 shl 20, 1 shl 19, 1 shl 19)
}

/** The session as the login screens store it, with a token the server issued. */
fun logIn(server: ApiServer, uid: String) {
    val user = server.state.user(uid)
    val token = server.state.issueToken(uid)
    LoginPreference.instance.apply {
        putBoolean("loginState", true)
        putParcelable("loginInfo", AccountLoginResult(token, "7200", user.name, uid, false, server.state.userSig(uid), user.avatarUrl))
        putString("userToken", token)
        putString("userUid", uid)
    }
}

/** Runs the main looper until done() holds; network answers arrive on other threads. */
fun waitFor(what: String, timeoutMs: Long = 5000, done: () -> Boolean) {
    // done() is checked after each idle and before the deadline, so a condition met on the last
    // pass still counts; with 5000 ms and 20 ms sleeps that is at most about 250 passes before
    // check throws IllegalStateException.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
    Robolectric.buildActivity(type, intent).setup().get()

/** The activity the app asked to start last, checked to be of this type, then started. */
fun <T : Activity> started(type: Class<T>): T {
    // nextStartedActivity removes the intent it returns, so each call sees the next start; with
    // none it is null and assertEquals fails.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    return launch(type, intent)
}

/**
 * Depth-first in child order, the root included; the first TextView, or subclass such as Button,
 * whose text equals text exactly wins.
 */
fun View.find(text: String): View? = when {
    this is TextView && this.text?.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** Taps the view showing the text, or its nearest clickable parent. */
fun View.tap(text: String) {
    var view: View? = find(text) ?: error("no view shows \"$text\"")
    // A TextView inside a clickable row passes the tap to the row; with no clickable ancestor view
    // ends null and !! throws.
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
