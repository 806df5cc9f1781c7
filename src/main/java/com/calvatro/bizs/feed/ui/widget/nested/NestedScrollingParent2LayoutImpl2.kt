/*
 * Splits each vertical nested scroll between this layout's own scrollY and the scrolling child
 * that started it. onNestedPreScroll takes upward movement until scrollY reaches the sticky view's
 * top, and downward movement once the child is at its own top. onNestedScroll takes any downward
 * rest the child left. Every move goes through scrollBy to scrollTo, which clamps to 0..maxScrollY
 * and tells the listener. onMeasure sizes the last child so that, fully scrolled, it fills the
 * height under the sticky view.
 */
package com.calvatro.bizs.feed.ui.widget.nested

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

/**
 * Vertical layout of a header, a sticky view and, last, the scrolling content. Scrolling the
 * content up first moves the whole layout up until the sticky view reaches the top, where it
 * stays; scrolling down brings the header back once the content is at its own top. The last
 * child is given the height left under the sticky view.
 */
class NestedScrollingParent2LayoutImpl2(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), NestedScrollingParent2 {

    private val parentHelper = NestedScrollingParentHelper(this)
    private var stickyView: View? = null
    private var scrollListener: ScrollListener? = null

    init {
        orientation = VERTICAL
    }

    fun setStickyView(view: View?) {
        stickyView = view
        // A new sticky view changes both maxScrollY and the content height set in onMeasure, so a
        // new layout pass is needed.
        requestLayout()
    }

    fun setLayoutScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    /**
     * How far the layout can scroll: the sticky view's top, 0 without one.
     */
    private val maxScrollY: Int
        get() = stickyView?.top ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val sticky = stickyView ?: return
        val content = getChildAt(childCount - 1) ?: return
        // When the sticky view is itself the last child there is no separate content to resize.
        if (content === sticky) return
        // E.g. a 1000 px layout with a 120 px sticky view gives the content exactly 880 px.
        val contentHeight = maxOf(0, measuredHeight - sticky.measuredHeight)
        measureChild(
            content,
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun scrollTo(x: Int, y: Int) {
        val clamped = y.coerceIn(0, maxOf(0, maxScrollY))
        // Only a real change moves the view and calls the listener, so calls at a bound do
        // nothing.
        if (clamped != scrollY) {
            super.scrollTo(x, clamped)
            scrollListener?.onScroll(clamped)
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
    }

    /**
     * Takes the part of the content's scroll that moves the header: up while the sticky view is
     * below the top, down while the content can't scroll further up itself.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val take = when {
            // Takes up to what is left before the sticky view's top: dy 50 with scrollY 280 of 300
            // takes 20 and leaves 30 to the content.
            dy > 0 -> minOf(dy, maxOf(0, maxScrollY - scrollY))
            // dy is negative here, so maxOf keeps the smaller move: dy -50 with scrollY 30 takes
            // -30, which brings the layout back to 0.
            dy < 0 && !target.canScrollVertically(-1) -> maxOf(dy, -scrollY)
            else -> 0
        }
        if (take != 0) {
            scrollBy(0, take)
            consumed[1] = take
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // What the content could not scroll down any more goes to the header.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed)
        }
    }

    override fun getNestedScrollAxes(): Int = parentHelper.nestedScrollAxes

    interface ScrollListener {
        /**
         * Called with the layout's scroll position after each change, from 0 up to the sticky
         * view's top.
         */
        fun onScroll(totalScrollY: Int)
    }
}
