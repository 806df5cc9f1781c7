/*
 * Builds a bottom option sheet with cancel, report and shield actions, and inflates and wires it
 * once in the constructor. showShieldState picks the shield label from the caller's flag and then
 * shows the sheet. Each action dismisses the sheet first; report and shield then call the optional
 * ReportListener.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.click.clickWithTrigger
import app.feed.inject.AppResources

class ReportDialog(context: Context) {
    var context: Context = context
    /**
     * This is assigned in setupViews during init, so it is set before any public method can run.
     */
    private var dialog: Dialog? = null
    private lateinit var view: View
    private lateinit var cancel: TextView
    private lateinit var reportUser: TextView
    private lateinit var shieldUser: TextView
    /**
     * This is optional; while it is null, the report and shield taps only close the sheet.
     */
    var listener: ReportListener? = null

    init {
        setupViews()
    }

    private fun setupViews() {
        view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.dialog_profile_option, null)
        cancel = view.findViewById<TextView>(AppResources.ViewIds.tv_cancel_dialog)
        reportUser = view.findViewById<TextView>(AppResources.ViewIds.tv_report)
        shieldUser = view.findViewById<TextView>(AppResources.ViewIds.tv_shield)

        dialog = Dialog(context, AppResources.Styles.BottomDialogStyle)
        dialog!!.setContentView(view)
        dialog!!.setCancelable(true)
        // Dialog.window is nullable in Kotlin, so the full-width, bottom-gravity layout is applied
        // only when a window exists.
        val window = dialog!!.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }

        cancel.clickWithTrigger {
            dialog?.dismiss()
        }
        reportUser.clickWithTrigger {
            dialog?.dismiss()
            if (listener != null) {
                listener!!.onReport()
            }
        }
        shieldUser.clickWithTrigger {
            dialog?.dismiss()
            if (listener != null) {
                listener!!.onShield()
            }
        }
    }

    /**
     * This is the only path that shows the sheet. The label is rewritten on each call: true
     * selects the first text and false the second.
     */
    fun showShieldState(isBlack: Boolean) {
        if (isBlack) {
            shieldUser.text = "取消拉黑"
        } else {
            shieldUser.text = "拉黑"
        }
        if (dialog != null) {
            dialog!!.show()
        }
    }

    interface ReportListener {
        fun onReport()
        fun onShield()
    }
}
