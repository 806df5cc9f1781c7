/*
 * Converts dp and sp sizes to whole pixels, and reads the default display's size and the system
 * navigation bar height; the width and height getters each ask the window manager for the default
 * display again on every call.
 */
package app.device

import android.content.Context
import android.view.Display
import android.view.WindowManager

object ScreenUtils {
    fun getDisplay (context:Context): Display {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        return display
    }
    fun dp2px (context: Context, dpValue: Float):Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 0.5 + 27.5 = 28.
        return (0.5f + dpValue * scale).toInt()
    }

    fun getNavigationBarHeight(context: Context): Int {
        // Looks up the platform's own dimen by name, so the result is whatever the system defines
        // for this device.
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    fun getDisplayHeight(context:Context): Int {
        return getDisplay(context).height
    }

    fun getDisplayWidth(context:Context): Int {
        return getDisplay(context).width
    }

    fun sp2px (context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font size setting, unlike density above.
        val fontScale = context.resources.displayMetrics.scaledDensity

        return (0.5f + spValue * fontScale).toInt()
    }
}
