/*
 * Shows a bottom sheet for picking male (0) or female (1) and reports the choice through
 * GenderPickerListener.onSelected on confirm. The views are inflated and wired in the constructor,
 * but the Dialog itself is built only on the first showSelected call, which is also the only
 * method that shows it. Taps on the two options and showSelected share the sex field and the two
 * text colours. Cancel closes the sheet without a callback.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ResourceIds

class GenderPickerDialog(var context: Context) {

    var listener: GenderPickerListener? = null
    private var contentView: View? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var maleView: TextView? = null
    private var femaleView: TextView? = null
    /**
     * Starts at 2, which is neither value. A confirm before any tap or showSelected call reports 2.
     */
    private var sex: Int = 2 // 0-male, 1-female

    /**
     * Recolours the two options: 0 highlights male, 1 female, anything else neither. It also
     * sets the value reported on confirm, which the male and female taps change as well.
     */
    fun showSelected(sex: Int) {
        // The elvis runs the lambda only while dialog is null, so the window is built once and
        // reused by every later call.
        dialog ?: {
            dialog = Dialog(context, ResourceIds.ResStyle.BottomDialog)
            dialog?.setContentView(contentView!!)
            dialog?.setCancelable(true)
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setGravity(Gravity.BOTTOM)
        }()

        // Stored before recolouring, so a confirm with no further taps reports this exact value,
        // even one such as 5 that highlights neither option.
        this.sex = sex
        if (sex == 0) {
            maleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_selected))
            femaleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_unselected))
        } else if (sex == 1) {
            maleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_unselected))
            femaleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_selected))
        } else {
            maleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_unselected))
            femaleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_unselected))
        }

        dialog?.show()
    }

    /**
     * Declared after showSelected but initialised before the init block runs, so it is still null
     * when initViews wires the listeners.
     */
    private var dialog: Dialog? = null

    init {
        initViews()
    }

    private fun initViews() {
        contentView = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.dialog_gender_picker, null)
        cancelView = contentView?.findViewById(ResourceIds.IdRes.tv_cancel)
        confirmView = contentView?.findViewById(ResourceIds.IdRes.tv_confirm)
        maleView = contentView?.findViewById(ResourceIds.IdRes.tv_male)
        femaleView = contentView?.findViewById(ResourceIds.IdRes.tv_female)
        bindListeners()
    }

    private fun bindListeners() {
        cancelView?.setOnClickListener { dialog?.dismiss() }
        confirmView?.setOnClickListener {
            dialog?.dismiss()
            // Dismiss happens before the callback, which receives the tapped value, the value last
            // passed to showSelected, or the initial 2.
            listener?.onSelected(sex)
        }
        // An option tap only updates sex and the colours; the dialog stays open until confirm or
        // cancel.
        maleView?.setOnClickListener {
            sex = 0
            maleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_selected))
            femaleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_unselected))
        }
        femaleView?.setOnClickListener {
            sex = 1
            maleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_unselected))
            femaleView?.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorIds.color_selected))
        }
    }

    interface GenderPickerListener {
        fun onSelected(sex: Int)
    }
}
