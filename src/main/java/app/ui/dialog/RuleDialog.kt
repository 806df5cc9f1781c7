/*
 * Builds a fixed-size, centered confirmation dialog whose message ends in a highlighted span;
 * tapping the span routes to a rules web page. The view is built in init, and show and dismiss
 * only forward to the Dialog. Confirm dismisses the dialog before calling the optional
 * ConfirmListener. setCancelable(false) blocks back presses and outside taps, so the two buttons
 * are the only way to close it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.device.ScreenUtils
import app.feed.inject.AppResources
import com.alibaba.android.arouter.launcher.ARouter

class RuleDialog(context: Context) {

    var context: Context = context
        set(value) {
            field = value
        }

    private var dialog: Dialog? = null
    private val movementMethod by lazy { SpanLinkMovement() }
    var listener: ConfirmListener? = null

    init {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.dialog_rule, null)
        val closeButton = view.findViewById<TextView>(AppResources.ViewIds.tv_cancel)
        val btnConfirm = view.findViewById<TextView>(AppResources.ViewIds.tv_sure)
        val tvContent = view.findViewById<TextView>(AppResources.ViewIds.tv_content)

        // The string has 11 characters, so the span from index 5 to the length 11 covers the last
        // six.
        val spannableString = SpannableString("详细内容见活动规则说明")
        // Everything after the first five characters opens the rules page
        spannableString.setSpan(
            ContestRuleSpan(context, ContextCompat.getColor(context, AppResources.Colors.text_highlight)),
            5, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This uses the lazily created SpanLinkMovement instance, so the text view handles touches
        // on its spans through that movement method.
        tvContent.movementMethod = movementMethod
        tvContent.text = spannableString

        closeButton?.setOnClickListener {
            dismiss()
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
            // The size is fixed at 285 by 170 dp, converted by ScreenUtils, whatever the content
            // length.
            win.setLayout(
                ScreenUtils.dp2px(context, 285F),
                ScreenUtils.dp2px(context, 170F)
            )
        }
        dialog!!.window?.setGravity(Gravity.CENTER)
    }

    /**
     * A tap builds an ARouter route with a title and a url string extra and navigates to it. The
     * dialog itself stays open.
     */
    inner class ContestRuleSpan(
        private val context1: Context,
        textColor: Int
    ) : HighlightSpan(textColor) {
        override fun onClick(widget: View) {
            ARouter.getInstance()
                .build("/user/webview")
                .withString("title", "大赛规则")
                .withString("url", "https://rules.example/contest")
                .navigation()
        }
    }

    /**
     * Both buttons call this. It does nothing if the dialog was never created.
     */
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
     * Because this is a fun interface, a Kotlin lambda can be assigned directly to listener.
     */
    fun interface ConfirmListener {
        fun onConfirm()
    }
}
