/*
 * A horizontal row with centred children, so however many page dots are added, they sit in the
 * middle.
 */
package com.calvatro.comp.ui.base.im.component.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The row under the face pages that holds their page dots.
 */
public class EmojiIndicatorView extends LinearLayout {

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
