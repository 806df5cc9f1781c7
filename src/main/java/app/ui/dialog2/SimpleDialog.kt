/*
 * Shows a centred 270 by 50 dp Dialog from the simple layout, built once in the constructor and
 * reused by every show. It has no click handlers, so it closes only through cancellation such as a
 * back press, or through a dismiss call.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.ResourceIds
import app.device.ScreenUtils

class SimpleDialog(var context: Context) {

    private var dialog: Dialog? = null

    init {
        buildDialog(context)
    }

    private fun buildDialog(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.dialog_simple, null)

        dialog = Dialog(context, ResourceIds.ResStyle.CenterDialog)
        dialog?.setContentView(view)
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(ScreenUtils.dp2px(context, 270f), ScreenUtils.dp2px(context, 50f))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {
        dialog?.show()
    }
}
