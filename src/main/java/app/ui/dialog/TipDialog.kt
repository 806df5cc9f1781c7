/*
 * Shows a centered, non-cancelable tip dialog with a message and cancel and confirm buttons. Each
 * button closes the dialog and then reports to the optional TipListener. The message comes from
 * the constructor and is applied once while the view is built in init.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import app.device.ScreenUtils
import app.feed.inject.AppResources

class TipDialog(context: Context, tipTxt: String = "") {
    var context: Context = context

    /**
     * This is read only in setupViews during init, so setting it later does not change the shown
     * message. An empty value keeps the text from the layout.
     */
    var tipText: String = tipTxt
        set(value) {
            field = value
        }

    private var dialog: Dialog? = null
    var listener: TipListener? = null

    init {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(AppResources.LayoutIds.dialog_tip, null)

        val closeButton = view.findViewById<TextView>(AppResources.ViewIds.tv_cancel)
        val btnConfirm = view.findViewById<TextView>(AppResources.ViewIds.tv_sure)
        val tips = view.findViewById<TextView>(AppResources.ViewIds.tv_tips)

        if (tipText.isNotEmpty()) {
            tips.text = tipText
        }

        closeButton?.setOnClickListener {
            dismiss()

            // Unlike the rule dialog, cancel also notifies the listener, through cancel().
            listener?.cancel()
        }

        btnConfirm?.setOnClickListener {
            dismiss()

            listener?.onConfirm()
        }
        dialog = Dialog(context, AppResources.Styles.CenterDialogStyle)
        dialog!!.setContentView(view)
        dialog!!.setCancelable(false)

        val win = dialog!!.window
        if (win != null) {
            // The size is fixed at 270 by 127 dp, converted by ScreenUtils.
            win.setLayout(
                ScreenUtils.dp2px(context, 270f),
                ScreenUtils.dp2px(context, 127f)
            )
        }
        dialog!!.window?.setGravity(Gravity.CENTER)
    }


    fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    fun show() {
        if (dialog != null) {
            dialog!!.show()
        }
    }

    /**
     * Implementers must provide both methods. Neither fires on a back press, because the dialog is
     * not cancelable.
     */
    interface TipListener {
        fun onConfirm()
        fun cancel()
    }
}
