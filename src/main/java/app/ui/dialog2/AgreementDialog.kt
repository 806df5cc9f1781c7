/*
 * Builds a bottom-anchored, full-width agreement dialog once, in the constructor, and routes taps
 * on its text views. The two document links close it and open WebViewActivity with a fixed title
 * and address. The hint link opens a SimpleDialog on top without closing it. The four action views
 * call the matching AgreementListener method and then close it. Callers set listener before any
 * tap and then call show, which can be repeated because the same Dialog is kept.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ResourceIds
import com.calvatro.bizs.user.data.user.ui.WebViewActivity

class AgreementDialog(var context: Context) {

    private var dialog: Dialog? = null
    var listener: AgreementListener? = null
    /**
     * Created on the first hint tap only, then reused for every later tap.
     */
    private val simpleDialog by lazy {
        SimpleDialog(context)
    }

    private var contentView: View? = null

    init {
        initViews()
    }

    private fun initViews() {
        contentView = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.dialog_agreement, null)
        // The click handlers read dialog when tapped, so assigning it after them still works.
        contentView?.findViewById<TextView>(ResourceIds.IdRes.tv_user_agreement)?.setOnClickListener {
            dialog?.dismiss()
            WebViewActivity.start(
                context,
                "用户协议",
                "https://web.example/doc/user-agreement"
            )
        }
        contentView?.findViewById<TextView>(ResourceIds.IdRes.tv_privacy_policy)?.setOnClickListener {
            dialog?.dismiss()
            WebViewActivity.start(
                context,
                "隐私政策",
                "https://web.example/doc/user-privacy"
            )
        }
        contentView?.findViewById<TextView>(ResourceIds.IdRes.tv_hint)?.setOnClickListener {
            requireSimpleDialog().show()
        }
        contentView?.findViewById<TextView>(ResourceIds.IdRes.tv_negative)?.setOnClickListener {
            // The listener is called before dismiss here, the reverse of the confirm order in
            // ConfirmDialog.
            listener?.onNegative()
            dialog?.dismiss()
        }
        contentView?.findViewById<TextView>(ResourceIds.IdRes.tv_positive)?.setOnClickListener {
            listener?.onPositive()
            dialog?.dismiss()
        }
        contentView?.findViewById<TextView>(ResourceIds.IdRes.tv_neutral)?.setOnClickListener {
            listener?.onNeutral()
            dialog?.dismiss()
        }
        contentView?.findViewById<TextView>(ResourceIds.IdRes.tv_dismiss)?.setOnClickListener {
            listener?.onDismissed()
            dialog?.dismiss()
        }

        dialog = Dialog(context, ResourceIds.ResStyle.BottomDialog)
        dialog?.setContentView(contentView!!)
        // Back press closes it with no listener call; onDismissed fires only from the tv_dismiss
        // tap.
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)

        finishInit()
    }

    private fun requireSimpleDialog(): SimpleDialog = simpleDialog

    private fun finishInit() {
    }

    fun show() {
        dialog?.show()
    }

    interface AgreementListener {
        fun onPositive()
        fun onNegative()
        fun onNeutral()
        fun onDismissed()
    }
}
