/*
 * Keeps the selected tab index and mirrors it onto each child's selected flag. Every child gets a
 * click handler when it is added. A tap or a write to currentItem goes through select, which lets
 * the listener veto before the index changes.
 */
package com.calvatro.comp.ui.base.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of [BottomBarItem] tabs. Selecting a tab (a tap or [currentItem]) asks the listener first:
 * a listener answering true keeps the current tab, false selects the new one.
 */
class BottomBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnItemSelectedListener {
        fun onItemSelected(bottomBarItem: BottomBarItem?, previousPosition: Int, currentPosition: Int): Boolean
    }

    private var listener: OnItemSelectedListener? = null

    private var selected = 0

    var currentItem: Int
        get() = selected
        set(value) = select(value)

    init {
        orientation = HORIZONTAL
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val position = indexOfChild(child)
        // The position is the child's index at the moment it is added, and the handler keeps that
        // value from then on.
        child.setOnClickListener { select(position) }
        updateSelection()
    }

    private fun select(position: Int) {
        // With no listener the comparison with true fails, so the selection goes ahead. A position
        // with no child reaches the listener as a null item.
        if (listener?.onItemSelected(getChildAt(position) as? BottomBarItem, selected, position) == true) {
            return
        }
        selected = position
        updateSelection()
    }

    private fun updateSelection() {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == selected
        }
    }
}
