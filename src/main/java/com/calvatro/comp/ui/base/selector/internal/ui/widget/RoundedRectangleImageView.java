/*
 * Clips the image to a rounded rectangle whose path is rebuilt on every size change.
 */
package com.calvatro.comp.ui.base.selector.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a rectangle with 2dp rounded corners.
 */
public class RoundedRectangleImageView extends ImageView {
    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 2 * getResources().getDisplayMetrics().density;
    }

    /**
     * Rebuilt here rather than in onDraw, so drawing only applies a ready path.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip comes before super.onDraw, so the image itself loses its corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
