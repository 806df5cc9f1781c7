/*
 * Watches the decor view's layouts for the soft keyboard and tells listeners only when the shown
 * state or its height changes. A listener is kept once however often it is added, and release
 * detaches everything.
 */
package app.ui.dialog

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of it, the keyboard counts as shown, with that height.
 */
class KeyboardVisibilityHelper private constructor(activity: Activity) {

    interface KeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(isShow: Boolean, keyboardHeight: Int)
    }

    private val rootView: View = activity.window.decorView
    private val listeners = ArrayList<KeyboardVisibilityListener>()
    private var keyboardShown = false
    private var keyboardHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = rootView.height
        // Example: height 2400 and visible bottom 1500 give hidden 900, which is over 600, so the
        // keyboard is shown with height 900; a bottom bar of 120 stays under the quarter and reads
        // as hidden with height 0. The height > 0 test skips layouts that happen before the view
        // is measured.
        val hidden = height - visible.bottom
        val shown = height > 0 && hidden > height / 4
        val newHeight = if (shown) hidden else 0
        if (shown != keyboardShown || newHeight != keyboardHeight) {
            keyboardShown = shown
            keyboardHeight = newHeight
            // Iterates a copy, so a listener may add listeners or call release during the
            // callback.
            listeners.toList().forEach { it.onKeyboardVisibilityChanged(shown, newHeight) }
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun addListener(listener: KeyboardVisibilityListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /** Stops watching and forgets the listeners. */
    fun release() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        listeners.clear()
    }

    companion object {
        /**
         * Each call, through from as well, builds a new helper with its own layout listener, and
         * each one needs its own release.
         */
        fun create(activity: Activity): KeyboardVisibilityHelper = KeyboardVisibilityHelper(activity)

        fun from(activity: Activity): KeyboardVisibilityHelper = create(activity)
    }
}
