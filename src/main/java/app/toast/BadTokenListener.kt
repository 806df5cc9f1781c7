/*
 * Callback receiving the toast whose window could not be added.
 */
package app.toast

import android.widget.Toast

interface BadTokenListener {

    fun onBadToken(toast: Toast)
}
