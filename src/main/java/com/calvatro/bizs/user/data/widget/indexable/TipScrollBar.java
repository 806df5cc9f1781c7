/*
 * Maps touches to 26 equal vertical slices, one per letter from 'A', and draws each letter centred
 * in its slice. onTouchEvent stores the touched slice in touchedIndex, redraws, and calls the
 * listener only when the slice changes. onDraw reads touchedIndex to place the tip. The listener
 * setter is package-private, so only code in this package, such as PinnedListView, can set it.
 */
package com.calvatro.bizs.user.data.widget.indexable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar of the letters A to Z. While it is touched, the letter under the finger is
 * marked with a round tip and reported to the listener (the PinnedListView it is set on).
 */
public class TipScrollBar extends View {

    /**
     * Told the letter under the finger each time it changes.
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(char letter);
    }

    private static final int LETTER_COUNT = 26;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    /**
     * Slice under the finger, or -1 when the bar is not touched, so no tip is drawn.
     */
    private int touchedIndex = -1;

    public TipScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
            getResources().getDisplayMetrics()));
        tipPaint.setColor(Color.LTGRAY);
    }

    void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Each letter has an equal slice of the height: on a 520 px bar, y = 45 is 'B'.
                int index = (int) (event.getY() / getHeight() * LETTER_COUNT);
                // Clamping keeps touches above or below the bar on 'A' or 'Z'.
                index = Math.max(0, Math.min(LETTER_COUNT - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged((char) ('A' + index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the index means the next touch reports its letter even if it is the
                // same one.
                touchedIndex = -1;
                invalidate();
                return true;
            // Every event is consumed; returning true on down is what brings the later move and up
            // events here.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slice = (float) getHeight() / LETTER_COUNT;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this moves the baseline below the slice centre to centre the
        // glyphs: ascent -30 and descent 8 give 11.
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LETTER_COUNT; i++) {
            float centerY = slice * i + slice / 2;
            if (i == touchedIndex) {
                // The radius fits the tip into both the slice height and the bar width.
                canvas.drawCircle(centerX, centerY, Math.min(slice, getWidth()) / 2, tipPaint);
            }
            canvas.drawText(String.valueOf((char) ('A' + i)), centerX, centerY + baselineOffset, textPaint);
        }
    }
}
