/*
 * Walks the app screen by screen. The launch intent's activity is built and left to settle, and
 * its texts and a picture are output. Any activity it started becomes the next screen. When none
 * starts, the next text from start.taps is tapped and the same activity is checked again. The walk
 * ends when no screen follows, when taps run out with nothing started, or after 20 screens.
 */
package app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith
import server.ApiServer
import user.asInstalled
import java.io.File

/**
 * The program's start (README): the server stand-in, then the app from the manifest's launcher,
 * printing each screen it shows (its activity and visible texts) and saving a picture of it under
 * target/screens. -Dstart.taps="a,b" taps the views showing those texts, one per screen, in turn.
 * Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun run() {
        val server = ApiServer()
        // The base URL is set before any activity is built, so the app finds it; start.port picks
        // the port, and 0 means any free one.
        System.setProperty("app.baseUrl", server.start(Integer.getInteger("start.port", 0)))
        // Commas split the taps and blank entries are dropped, so "a,,b" gives the two taps a and
        // b.
        val taps = System.getProperty("start.taps", "").split(',').filter { it.isNotBlank() }.toMutableList()
        val app = RuntimeEnvironment.getApplication()
        asInstalled()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // screen counts every show, including repeats of one activity after a tap, so the cap of
        // 20 limits pictures, not activities.
        while (intent != null && screen < 20) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            while (true) {
                settle()
                show(++screen, activity)
                intent = nextScreen()
                // Leaves to build the started activity, or, with no taps left, ends the walk
                // because intent is null.
                if (intent != null || taps.isEmpty()) break
                val tap = taps.removeAt(0)
                println("tap \"$tap\"")
                // A missing view only prints a note; the loop still settles and shows the same
                // activity again.
                find(activity.window.decorView, tap)?.performClick() ?: println("  (no view shows \"$tap\")")
                settle()
                intent = nextScreen()
                if (intent != null) break
            }
        }
        server.stop()
    }

    /** The next activity the app started; requests with no activity (e.g. a permission prompt) are printed. */
    private fun nextScreen(): Intent? {
        while (true) {
            // Drains the recorded intents until one names a component; intents without one are
            // printed and skipped.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
            if (next.component != null) return next
            println("asks: ${next.action}")
        }
    }

    /** Lets timers, network answers and the main looper run for a while. */
    private fun settle() {
        // 30 rounds of 50 ms, about 1.5 seconds per call.
        repeat(30) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun show(n: Int, activity: Activity) {
        val root = activity.window.decorView
        println("=== screen $n: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        try {
            // Width and height are raised to at least 1 because a bitmap cannot have a zero size,
            // which a root that has not been laid out would give.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Uses the two-digit screen number and the activity class name, so screen 3 of
            // HomeActivity becomes 03-HomeActivity.png and the files sort in order.
            val file = File("target/screens/%02d-%s.png".format(n, activity.javaClass.simpleName))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  picture: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("  (no picture: $e)")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        // Matches the whole text exactly; the first shown match in depth-first child order wins.
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
