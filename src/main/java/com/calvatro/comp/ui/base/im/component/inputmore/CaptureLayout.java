/*
 * A frame that paints a white circle at its centre. Its children are drawn after onDraw, so they
 * appear over the circle.
 */
package com.calvatro.comp.ui.base.im.component.inputmore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bar under the camera preview with the round capture button. It is a device part: it shows
 * the button and captures nothing.
 */
public class CaptureLayout extends FrameLayout {
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, so without this line the circle is never drawn.
        setWillNotDraw(false);
        buttonPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A third of the smaller side: a 300x120 bar gets a circle of radius 40 centred at (150,
        // 60).
        float radius = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, buttonPaint);
    }
}
