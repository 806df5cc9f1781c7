/*
 * Places every item on each layout pass in rows that wrap at the right padding edge, and scrolls
 * the whole set vertically by shifting the attached children. onLayoutChildren measures and
 * positions all items and records contentHeight. scrollVerticallyBy and the correction after a
 * shrink both keep scrollOffset within 0..contentHeight - height. The two fields must stay in
 * step, because every layout subtracts scrollOffset from each item's top.
 */
package com.calvatro.bizs.feed.ui.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out left to right and starts a new line when the next one does not fit, like
 * words in a paragraph. All items are laid out, so it suits short lists such as search history.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * How far the content is scrolled up, and the height of all lines with the padding.
     */
    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every pass starts from an empty layout: all views go to scrap and are fetched again for
        // each position in order, so no view is left over from an earlier pass.
        detachAndScrapAttachedViews(recycler)
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var lineHeight = 0
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val itemWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val itemHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            // An item that would cross the right edge opens the next line, unless it is the first
            // on its line (then it is too wide for any line and stays where it is).
            if (x + itemWidth > right && x > left) {
                x = left
                // The new line starts below the tallest item of the line just closed; e.g. items
                // 40 and 56 px high on one line push the next line down 56 px.
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(
                view, x, y - scrollOffset, x + itemWidth, y + itemHeight - scrollOffset
            )
            x += itemWidth
            lineHeight = maxOf(lineHeight, itemHeight)
        }
        // The last line's height is added here because the loop adds a line's height only when it
        // breaks; with no items this is just the two paddings.
        contentHeight = y + lineHeight + paddingBottom
        // After the list shrinks, the offset is pulled back so the last line stays at the bottom.
        val maxOffset = maxOf(0, contentHeight - height)
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val maxOffset = maxOf(0, contentHeight - height)
        val newOffset = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
