/*
 * Adds nothing to FrameLayout except its two-argument constructor, so it is built from layout XML
 * or with an AttributeSet.
 */
package com.calvatro.comp.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a swipeable list row; the row's children are laid out as in a FrameLayout.
 */
public class BGASwipeItemLayout extends FrameLayout {

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
