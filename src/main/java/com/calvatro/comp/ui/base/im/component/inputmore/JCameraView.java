/*
 * A frame that paints itself dark grey and centres a single white text label, all done in its
 * constructor.
 */
package com.calvatro.comp.ui.base.im.component.inputmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The camera screen's view. It is a device part: it shows a placeholder where the preview would be
 * and captures nothing.
 */
public class JCameraView extends FrameLayout {

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        TextView placeholder = new TextView(context);
        placeholder.setText("相机预览");
        placeholder.setTextColor(Color.WHITE);
        // FrameLayout's LayoutParams with CENTER gravity keep the label in the middle whatever the
        // frame's size.
        addView(placeholder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
