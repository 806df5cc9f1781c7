/*
 * Holds a single Toast from make; setGravity optionally positions it, and each show swaps its text
 * before showing that same instance.
 */
package app.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * A text toast that is shown again with new text each time.
 */
class CustomToast private constructor(private val toast: Toast) {

    companion object {
        /**
         * The content given here is always replaced by whatever show receives.
         */
        fun make(context: Context, content: String, duration: Int): CustomToast =
            CustomToast(Toast.makeText(context, content, duration))
    }

    /**
     * NO_GRAVITY keeps the system's default position.
     */
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        // The offsets are dropped together with NO_GRAVITY.
        if (gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, xOffset, yOffset)
        }
    }

    fun show(content: String) {
        toast.setText(content)
        toast.show()
    }
}
