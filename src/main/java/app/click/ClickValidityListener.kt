/*
 * Forwards a click to onValidClick only for a non-null view whose checkTriggerAllowed returns
 * true.
 */
package app.click

import android.view.View

/**
 * 仅当 [ViewClicks.allowClick] 放行时才回调 [onValidClick]
 */
interface ClickValidityListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v != null && v.checkTriggerAllowed()) onValidClick(v)
    }

    fun onValidClick(v: View)
}
