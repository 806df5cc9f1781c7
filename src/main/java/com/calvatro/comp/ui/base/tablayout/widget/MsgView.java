/*
 * Styles a badge entirely in its constructor: centred white text over a red GradientDrawable. No
 * field keeps these settings, so a later setBackground or setTextColor call replaces them
 * outright.
 */
package com.calvatro.comp.ui.base.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small badge on a tab: white centred text on a red pill.
 */
public class MsgView extends TextView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        // Clamped to half of the shorter side, so the badge has round ends at any size.
        background.setCornerRadius(10000f);
        background.setColor(Color.RED);
        setBackground(background);
    }
}
