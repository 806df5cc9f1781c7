/*
 * Splits a vertical drag between a header and the page under it by scrolling this layout's whole
 * content. onMeasure sets the scroll range maxY from the header's full height and topOffset.
 * onInterceptTouchEvent decides, from the drag direction and the helper's isTop, when to take a
 * drag from the children. onTouchEvent then scrolls by the finger's movement and starts a fling on
 * release, which computeScroll plays frame by frame. Every path goes through scrollTo, which keeps
 * the offset between 0 and maxY.
 */
package com.calvatro.comp.ui.base.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical container whose first child is a header that scrolls away. A drag up moves the header
 * out until only topOffset pixels of it are left; a drag down brings it back once the current
 * page (see {@link ScrollableHelper}) is at its top. The remaining children fill the height that
 * is left with the header scrolled away, so the last one should take the rest (match_parent or a
 * weight).
 */
public class ScrollableLayout extends LinearLayout {
    /**
     * Given the current page by outside code; read only when a downward drag might bring the
     * header back.
     */
    private final ScrollableHelper helper = new ScrollableHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on first use and recycled on down, up and cancel, so it is null between gestures.
     */
    private VelocityTracker velocityTracker;
    /**
     * While intercepting, these hold the down point, so the slop test measures total travel; while
     * dragging, lastY is the previous move's Y.
     */
    private float lastX;
    private float lastY;
    /**
     * Pixels of the header that stay visible when it is fully scrolled away; 0 by default.
     */
    private int topOffset;
    /**
     * Scroll range, recomputed on every measure; 0 when there is no header or it is no taller than
     * topOffset.
     */
    private int maxY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        // The scroll range depends on topOffset, so a new layout pass recomputes maxY.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header != null) {
            // Measured with no height limit, so maxY comes from the header's full natural height.
            measureChildWithMargins(header, widthMeasureSpec, 0,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            // A 300 px header with topOffset 100 gives maxY 200; an 80 px header with topOffset
            // 100 gives 0, so nothing scrolls.
            maxY = Math.max(0, header.getMeasuredHeight() - topOffset);
        } else {
            maxY = 0;
        }
        // Children are laid out over the height plus the scroll range, then the layout keeps its
        // own height: e.g. 800 px high with a 300 px header gives the rest 800 px below it.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With topOffset 100, the same 800 px layout gets 1000 px of content and leaves 700 px
        // below the header, since 100 px of the header stays on screen.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
        // Re-clamps the current offset in case maxY shrank, for example after the header got
        // shorter.
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy and every fling step end here. With maxY 200, a request for -50 becomes 0 and a
        // request for 500 becomes 200.
        super.scrollTo(x, Math.max(0, Math.min(maxY, y)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // A new touch stops a running fling, so the header stays where the finger caught
                // it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // Starts a fresh velocity history for this gesture.
                recycleVelocityTracker();
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                // Only a mostly vertical move past the slop counts. With slop 16, a move 20 px up
                // and 5 px sideways qualifies.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Up while the header still shows, or down while the page is at its top.
                    boolean moveHeader = dy < 0 ? getScrollY() < maxY : getScrollY() > 0 && helper.isTop();
                    if (moveHeader) {
                        // The children get a cancel and later moves come to onTouchEvent.
                        // Resetting lastY makes the first drag step measure from here, so the
                        // header does not jump by the slop distance.
                        lastY = ev.getY();
                        trackVelocity(ev);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event with the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event reaches the tracker first, so it is never null when ACTION_UP reads it.
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Reached when no child took the down; returning true keeps the rest of the
                // gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The scroll moves opposite to the finger: a finger 10 px up gives scrollBy(0, 10)
                // and lifts the header 10 px. Once dragging, both directions scroll until the
                // clamp stops them.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    // The finger's velocity is negated into scroll velocity: a flick up at -3000
                    // px/s flings the offset toward maxY, bounded to 0 through maxY.
                    scroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, maxY);
                    // Schedules the frames in which computeScroll advances the fling.
                    postInvalidateOnAnimation();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // Moves one fling step per frame and asks for another frame until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
