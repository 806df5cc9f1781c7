/*
 * Holds a single label that reads its text and colour from the item's own XML attributes and
 * follows the item's drawable state.
 */
package com.calvatro.comp.ui.base.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One tab of [BottomBarLayout]: its label, taken from android:text, shown in the state colour.
 */
class BottomBarItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val textView: TextView = TextView(context)

    init {
        gravity = Gravity.CENTER
        // Index 0 of the result is textColor and index 1 is text, matching the order of the
        // requested array.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.text))
        textView.text = a.getText(1)
        a.getColorStateList(0)?.let { textView.setTextColor(it) }
        a.recycle()
        // Because the label shares the parent's state, the colour list switches to its selected
        // colour when BottomBarLayout marks the item selected.
        textView.isDuplicateParentStateEnabled = true
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
