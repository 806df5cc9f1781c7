/*
 * Draws a window of VISIBLE_ITEMS rows around initPosition, shifted by totalScrollY, and changes
 * that offset in three ways. onTouchEvent adds drag distance directly, fling schedules a
 * SmoothScrollTask on the shared timer thread, and smoothScroll schedules a ScrollTask to the
 * nearest item boundary. Each scheduling call cancels the previous task through scrollFuture, so
 * at most one task per wheel is pending. onScrollFinished decides the selection by rounding the
 * offset to an item. setAdapter and setCurrentItem instead move initPosition and set the offset to
 * zero.
 */
package com.calvatro.bizs.user.data.widget.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import wheel.adapter.WheelAdapter;
import wheel.gesture.FlingListener;
import wheel.gesture.ScrollListener;
import wheel.task.ScrollTask;
import wheel.task.SmoothScrollTask;
import wheel.task.WheelHandler;
import wheel.text.TextProvider;

/**
 * A vertical wheel picker. It shows a few items around the selected one, the selected one between
 * two divider lines with the label after it. A drag moves the wheel, a fling spins it down to a
 * stop, and it then settles on the nearest item and reports that item's index to the listener.
 *
 * totalScrollY is how far the wheel has moved from the item set by setCurrentItem (initPosition):
 * one item height per item, positive towards later items. Timer tasks from wheel.task move it and
 * post their view updates through the handler.
 */
public class WheelView extends View {

    /**
     * FILL draws the divider lines across the whole width, WRAP only under the selected text.
     */
    public enum DividerType {
        FILL, WRAP
    }

    /**
     * What started a settling scroll: the end of a fling or the end of a drag.
     */
    public enum ScrollAction {
        FLING, DRAG
    }

    private static final int VISIBLE_ITEMS = 7;
    /**
     * Item height as a multiple of the text size: with 18 sp text each row is 2.5 times the text
     * size high.
     */
    private static final float LINE_SPACING = 2.5f;

    private final WheelHandler handler;
    private final GestureDetector gestureDetector;
    /**
     * One timer thread serves every wheel; it is a daemon so it never keeps the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR =
        Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "WheelView");
            thread.setDaemon(true);
            return thread;
        });
    /**
     * The pending scroll task of this wheel, null when there is none; volatile so every thread
     * reads the latest one.
     */
    private volatile ScheduledFuture<?> scrollFuture;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    private WheelAdapter adapter;
    private ScrollListener onItemSelectedListener;
    private String label;
    private DividerType dividerType = DividerType.FILL;
    private final float itemHeight;
    /**
     * Index the offset is measured from; only setAdapter and setCurrentItem change it.
     */
    private int initPosition;
    /**
     * Last index selected, compared in onScrollFinished so that the listener hears only changes.
     */
    private int selectedItem;
    /**
     * Volatile because the timer tasks change it off the main thread while onDraw and onTouchEvent
     * use it.
     */
    private volatile int totalScrollY;
    /**
     * Raw screen Y of the last touch event, used for the distance moved per event.
     */
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new FlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
            getResources().getDisplayMetrics());
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
        itemHeight = textSize * LINE_SPACING;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * A new adapter keeps the selected index when the new list still has it, else the last item.
     */
    public void setAdapter(WheelAdapter adapter) {
        cancelScroll();
        this.adapter = adapter;
        // An empty adapter gives 0 here, so initPosition becomes 0.
        int last = Math.max(0, getItemsCount() - 1);
        initPosition = Math.min(selectedItem, last);
        selectedItem = initPosition;
        // Set to zero because initPosition has moved, so the wheel rests on the kept item with no
        // scroll left.
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Selects the item without telling the listener.
     */
    public void setCurrentItem(int index) {
        cancelScroll();
        // E.g. index 99 with 10 items selects 9, and -2 selects 0.
        initPosition = Math.max(0, Math.min(index, Math.max(0, getItemsCount() - 1)));
        selectedItem = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(ScrollListener listener) {
        onItemSelectedListener = listener;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * The wheel stops at its first and last items.
     */
    public boolean isLoop() {
        return false;
    }

    /**
     * The tasks run on a timer thread and reach the view through this handler.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelScroll() {
        ScheduledFuture<?> future = scrollFuture;
        if (future != null) {
            // false lets a run already in progress finish instead of interrupting it.
            future.cancel(false);
            scrollFuture = null;
        }
    }

    /**
     * Spins the wheel from the fling's speed; SmoothScrollTask slows it down and then asks for
     * smoothScroll(FLING).
     */
    public void fling(float velocityY) {
        cancelScroll();
        // Starts at once and runs again 5 ms after each run ends.
        scrollFuture = EXECUTOR.scheduleWithFixedDelay(
            new SmoothScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Moves the wheel the rest of the way to the nearest item, e.g. 40 px past an item 100 px high
     * goes back 40 px and 60 px past goes on 40 px.
     */
    public void smoothScroll(ScrollAction action) {
        cancelScroll();
        // The double modulo keeps the remainder in 0..itemHeight even for a negative offset: -40
        // with 100 px items gives 60, so the wheel moves on 40 to 0.
        float past = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int offset = (int) (past > itemHeight / 2 ? itemHeight - past : -past);
        scrollFuture = EXECUTOR.scheduleWithFixedDelay(
            new ScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Called once the wheel has settled: takes the item at the centre as selected and tells the
     * listener when it changed.
     */
    public void onScrollFinished() {
        // E.g. initPosition 3 and an offset of 250 with 100 px items rounds to 3 more items,
        // giving index 6, which is then clamped to the list.
        int index = clampIndex(initPosition + Math.round(totalScrollY / itemHeight));
        invalidate();
        if (index != selectedItem) {
            selectedItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onScroll(index);
            }
        }
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(index, Math.max(0, getItemsCount() - 1)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the visible rows plus padding unless the parent's spec limits it; the
        // width follows the parent.
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so it can spot a fling on up.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or settle, so the finger takes over at the current
                // offset.
                cancelScroll();
                lastY = event.getRawY();
                if (getParent() != null) {
                    // Stops parents from taking the vertical drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which moves towards later items; raw Y
                // is used so the view's own position does not matter.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                // The drag stops at the first and last items (the scroll tasks move no further).
                float top = -initPosition * itemHeight;
                // E.g. initPosition 2 in 10 items with 100 px items allows offsets from -200 to
                // 700.
                float bottom = Math.max(0, getItemsCount() - 1 - initPosition) * itemHeight;
                totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY + dy));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up that the detector handled is left to the fling; otherwise the wheel
                // settles from where the drag stopped.
                if (!flung) {
                    smoothScroll(ScrollAction.DRAG);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the shared timer thread from moving a wheel that is no longer shown.
        cancelScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        // Whole items moved and the remainder; both keep the offset's sign, so a negative offset
        // draws earlier items.
        int moved = (int) (totalScrollY / itemHeight);
        float partial = totalScrollY % itemHeight;
        int centerIndex = initPosition + moved;
        float centerX = getWidth() / 2f;
        // Centre of the middle row: three and a half rows below the top padding.
        float middle = getPaddingTop() + itemHeight * VISIBLE_ITEMS / 2f;
        float dividerTop = middle - itemHeight / 2;
        float dividerBottom = middle + itemHeight / 2;
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2;
        // One extra row on each side, from -4 to 4, fills the half-shown rows at the edges while
        // the wheel moves.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = centerIndex + row;
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            // The remainder shifts every row together: 30 px past an item moves each row 30 px up.
            float rowCenter = middle + row * itemHeight - partial;
            String text = getContentText(adapter.getItem(index));
            // Whichever row sits between the dividers gets the label and the black paint, even in
            // mid-scroll.
            boolean centred = rowCenter > dividerTop && rowCenter < dividerBottom;
            if (centred && label != null) {
                text = text + label;
            }
            canvas.drawText(text, centerX, rowCenter + baselineOffset, centred ? centerPaint : outerPaint);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            String text = getContentText(adapter.getItem(clampIndex(centerIndex))) + (label == null ? "" : label);
            // Half the selected text's width plus a quarter item of margin on each side.
            float halfWidth = centerPaint.measureText(text) / 2 + itemHeight / 4;
            left = centerX - halfWidth;
            right = centerX + halfWidth;
        }
        canvas.drawLine(left, dividerTop, right, dividerTop, dividerPaint);
        canvas.drawLine(left, dividerBottom, right, dividerBottom, dividerPaint);
    }

    private String getContentText(Object item) {
        // Null items draw as empty text, and TextProvider items draw their own text.
        if (item == null) {
            return "";
        }
        if (item instanceof TextProvider) {
            return ((TextProvider) item).getText();
        }
        return item.toString();
    }
}
