/*
 * Shows a bottom dialog with three numeric wheels for year, month and day, and reports the chosen
 * date to a listener. The constructor inflates the layout, configures the wheels and wires the
 * buttons, so the views exist before show() runs. show() builds the Dialog only on its first call
 * and reuses it afterwards. The wheel listeners keep currentYear, currentMonth and currentDay in
 * step with the wheels. Whenever the year or month changes, they rebuild the day wheel so its
 * range matches that month's length. Confirm dismisses the dialog and passes the three values,
 * with the month counted from 1.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import com.calvatro.bizs.user.data.widget.wheelview.view.WheelView
import wheel.adapter.NumericWheelAdapter
import wheel.gesture.ScrollListener
import java.util.Calendar

/**
 * 日期选择器弹窗
 */
class DatePickerDialog(
    var context: Context
) {

    private var dialog: Dialog? = null
    private var contentView: View? = null

    private var yearWheel: WheelView? = null
    private var monthWheel: WheelView? = null
    private var dayWheel: WheelView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null

    private var currentYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from 0, so adding 1 stores months as 1 to 12; the day starts at 1 to
     * match the day wheel's first item.
     */
    private var currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    private var currentDay = 1

    var listener: DateSetListener? = null

    /**
     * Year wheel bounds: wheel index i maps to year minYear + i, so index 0 is 1900 and the last
     * index is 300.
     */
    private val minYear = 1900
    private val maxYear = 2200

    init {
        initViews()
    }
    private fun initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null)
        cancelButton = contentView?.findViewById(R.id.tv_cancel)
        confirmButton = contentView?.findViewById(R.id.tv_confirm)
        yearWheel = contentView?.findViewById(R.id.wv_year)
        monthWheel = contentView?.findViewById(R.id.wv_month)
        dayWheel = contentView?.findViewById(R.id.wv_day)
        setupWheels()
        setupListeners()
    }

    private fun setupWheels() {
        yearWheel?.setLabel("年")
        yearWheel?.setDividerType(WheelView.DividerType.WRAP)
        yearWheel?.setAdapter(NumericWheelAdapter(minYear, maxYear))

        // Turns the current year into a wheel index; the year must lie within minYear..maxYear for
        // the index to land on an item.
        yearWheel?.setCurrentItem(currentYear - minYear)

        monthWheel?.setLabel("月")
        monthWheel?.setDividerType(WheelView.DividerType.WRAP)
        monthWheel?.setAdapter(NumericWheelAdapter(1, 12))
        monthWheel?.setCurrentItem(currentMonth - 1)

        dayWheel?.setLabel("日")
        dayWheel?.setDividerType(WheelView.DividerType.WRAP)
        // daysInMonth takes a 0-based month, hence currentMonth - 1, and the day wheel starts on
        // its first item, day 1.
        dayWheel?.setAdapter(NumericWheelAdapter(1, daysInMonth(currentYear, currentMonth - 1)))
        dayWheel?.setCurrentItem(0)

        // 添加滚轮监听
        yearWheel?.setOnItemSelectedListener(object : ScrollListener {
            // A new year moves month and day back to their first items and sizes the day wheel for
            // January of that year, so the stored state becomes month 1, day 1 of the chosen year.
            override fun onScroll(index: Int) {
                currentYear = minYear + index
                monthWheel?.setCurrentItem(0)
                dayWheel?.setAdapter(
                    NumericWheelAdapter(
                        1,
                        daysInMonth(currentYear, 0)
                    )
                )
                dayWheel?.setCurrentItem(0)
                currentMonth = 1
                currentDay = 1
            }
        })
        monthWheel?.setOnItemSelectedListener(object : ScrollListener {
            // Rebuilds the day wheel for the new month and resets the day to 1, so a day past the
            // new month's end cannot stay selected; for example, month index 1 in a leap year
            // gives 29 items.
            override fun onScroll(index: Int) {
                currentMonth = index + 1
                dayWheel?.setAdapter(
                    NumericWheelAdapter(
                        1,
                        daysInMonth(currentYear, currentMonth - 1)
                    )
                )
                dayWheel?.setCurrentItem(0)
                currentDay = 1
            }
        })
        dayWheel?.setOnItemSelectedListener(object : ScrollListener {
            override fun onScroll(index: Int) {
                currentDay = index + 1
            }
        })
    }

    private fun setupListeners() {
        cancelButton?.setOnClickListener {
            dialog?.dismiss()
        }

        confirmButton?.setOnClickListener {
            // Dismisses first, then notifies, passing the month as 1 to 12 rather than Calendar's
            // 0-based form.
            dialog?.dismiss()
            listener?.onDateSet(currentYear, currentMonth, currentDay)
        }
    }

    fun show() {
        // The dialog is created once and reused, so later calls redisplay the same wheels with
        // their last selection; contentView is non-null because init inflated it.
        if (dialog == null) {
            dialog = Dialog(context, R.style.BottomDialog)
            dialog?.setContentView(contentView!!)
            dialog?.setCancelable(true)
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.setGravity(Gravity.BOTTOM)
        }
        dialog?.show()
    }

    /**
     * 计算某月有多少天
     */
    private fun daysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // 先设为1号，避免当前日期超出目标月份天数时跳到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        // Gives the real month length, e.g. month index 1 yields 29 in a leap year and 28
        // otherwise, while indices 3, 5, 8 and 10 yield 30.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    interface DateSetListener {
        fun onDateSet(year: Int, month: Int, day: Int)
    }
}
