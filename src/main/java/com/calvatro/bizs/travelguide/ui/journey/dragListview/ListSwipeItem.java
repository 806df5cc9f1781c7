/*
 * A FrameLayout that marks a row as swipeable: DragListView offers swipes only for rows whose item
 * view is this type, and SwipeDirection names which way one went.
 */
package com.calvatro.bizs.travelguide.ui.journey.dragListview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a row that can be swiped off to the left or right in a DragListView.
 */
public class ListSwipeItem extends FrameLayout {

    public enum SwipeDirection {
        LEFT, RIGHT
    }

    public ListSwipeItem(Context context) {
        super(context);
    }

    public ListSwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
