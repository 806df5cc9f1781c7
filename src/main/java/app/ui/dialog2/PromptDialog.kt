/*
 * Builds a centred, fixed-size Dialog from the prompt layout in the constructor, with a cancel
 * view and a confirm view. Cancel just closes it. Confirm closes it and then calls
 * listener.onConfirm, so with a null listener confirm acts like cancel.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ResourceIds
import app.click.clickWithTrigger
import app.device.ScreenUtils

class PromptDialog(var context: Context) {

    private var dialog: Dialog? = null
    var listener: PromptListener? = null

    init {
        buildDialog(context)
    }

    private fun buildDialog(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.dialog_prompt, null)
        val tvCancel = view.findViewById<TextView>(ResourceIds.IdRes.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(ResourceIds.IdRes.tv_confirm)

        tvCancel?.setOnClickListener { dismiss() }
        tvConfirm?.let {
            // Routed through clickWithTrigger, unlike the plain cancel listener.
            it.clickWithTrigger {
                dismiss()
                listener?.onConfirm()
            }
        }

        dialog = Dialog(context, ResourceIds.ResStyle.CenterDialog)
        dialog?.setContentView(view)
        dialog?.setCancelable(true)
        // Fixed at 270 by 120 dp converted to pixels, the same size as ConfirmDialog.
        dialog?.window?.setLayout(ScreenUtils.dp2px(context, 270f), ScreenUtils.dp2px(context, 120f))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun show() {
        dialog?.show()
    }

    interface PromptListener {
        fun onConfirm()
    }
}
