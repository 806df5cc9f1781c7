/*
 * A SquareFrameLayout that adds nothing; the height follows the width as its superclass measures
 * it.
 */
package com.calvatro.comp.ui.base.selector.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Square cell of the media grid; holds the thumbnail and its overlays.
 */
public class MediaGrid extends SquareFrameLayout {

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
