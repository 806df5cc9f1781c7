/*
 * Shared steps for the places tests: a server per test class, signing in through the login store,
 * waiting on the main looper, and taking the activity the app started last.
 */
package places

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps2d.MapsInitializer
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ApiServer
import storage.prefs.LoginPreference

/** The server stand-in for one test class (one JVM per class), with the app pointed at it. */
fun startServer(): ApiServer = ApiServer().also {
    System.setProperty("app.baseUrl", it.start(0))
    // The map fetches no tiles and checks no key here.
    MapsInitializer.setNetworkEnable(false)
}

/** Signs in as the login screens do: the state, the token and the uid in the login store. */
fun logIn(server: ApiServer, uid: String) {
    LoginPreference.instance.apply {
        putBoolean("loginState", true)
        putString("userToken", server.state.issueToken(uid))
        putString("userUid", uid)
    }
}

/** Idles the main looper until the condition holds (network answers come on other threads). */
fun waitFor(what: String, condition: () -> Boolean) {
    // Gives up after ten seconds. The condition is tested after each idle and before the deadline
    // check, so one that becomes true late still passes. The 20 ms sleep gives network threads
    // time to post their answers.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** What the app asked to start last. */
fun launchNextIntent(): Intent {
    // Idles first so that a start posted to the main looper has run; nextStartedActivity also
    // removes the intent, so each start is taken only once.
    shadowOf(Looper.getMainLooper()).idle()
    val intent: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertNotNull("no activity started", intent)
    return intent!!
}

/** The activity the app asked to start last, created and resumed. */
fun <T : Activity> launchNext(type: Class<T>): ActivityController<T> {
    val intent = launchNextIntent()
    // Fails, naming the component that was started, when it is not the class expected.
    check(intent.component?.className == type.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup()
}

/**
 * Collects the text of visible TextViews depth-first in child order; a view that is not VISIBLE
 * hides its whole subtree.
 */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
