/*
 * Draws progress as an arc whose sweep is the stored fraction times 360 degrees.
 * setProgressPercent clamps and stores the fraction, then invalidates, and onDraw reads it on the
 * next frame.
 */
package com.calvatro.comp.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from 12 o'clock as the progress fraction grows; the pull-to-refresh
 * header spins it with a view animation while refreshing.
 */
public class CircleProgressView extends View {
    private float progress = 0f;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.GRAY);
        // The width is 2 density-independent pixels, so on a density of 3 the stroke is 6 px wide.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Takes a fraction from 0 to 1, e.g. 0.5 draws half of the ring. Values outside are clamped.
     */
    public void setProgressPercent(float percent) {
        progress = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke lies outside the path, so the rect is inset by half the width. A 100 by
        // 60 view with a 4 px stroke gives size 60 and a rect from 2,2 to 58,58, shifted right by
        // 20 to centre it.
        float inset = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(inset, inset, size - inset, size - inset);
        arcRect.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        // The start angle of -90 is 12 o'clock, so progress 0.25 sweeps 90 degrees to 3 o'clock.
        canvas.drawArc(arcRect, -90, 360 * progress, false, ringPaint);
    }
}
