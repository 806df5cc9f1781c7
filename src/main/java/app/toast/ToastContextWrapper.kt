/*
 * Context wrapper for a toast whose application context hands back a WindowManager that catches
 * failures in addView. A BadTokenException is reported to listener along with the wrapped toast,
 * and any other Throwable is dropped silently. Every other WindowManager call shown passes
 * straight to the real manager. The inner classes read listener and toast at call time, so both
 * can be set after construction.
 */
package app.toast

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Region
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

class ToastContextWrapper(context: Context?, toast: Toast) : ContextWrapper(context) {
    var listener: BadTokenListener? = null
    var toast: Toast
    override fun getApplicationContext(): Context {
        // Each call builds a new wrapper around the base application context.
        return WindowContext(baseContext.applicationContext)
    }

    inner class WindowContext(context: Context?) : ContextWrapper(context) {
        override fun getSystemService(name: String): Any? {
            return if (WINDOW_SERVICE == name) {
                // Only the window service is wrapped; other service names go through the normal
                // lookup.
                SafeWindowManager(baseContext.getSystemService(name) as WindowManager)
            } else super.getSystemService(name)
        }
    }

    inner class SafeWindowManager(var base: WindowManager) : WindowManager {
        override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                if (listener != null) {
                    listener?.onBadToken(toast)
                }
            } catch (e: Throwable) {
            }
        }

        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
            base.updateViewLayout(view, params)
        }

        override fun getDefaultDisplay(): Display {
            return base.defaultDisplay
        }

        override fun removeView(view: View?) {
            base.removeView(view)
        }

        override fun removeViewImmediate(view: View?) {
            base.removeViewImmediate(view)
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) {
            base.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): Region {
            return base.currentImeTouchRegion
        }
    }

    init {
        this.toast = toast
    }
}
