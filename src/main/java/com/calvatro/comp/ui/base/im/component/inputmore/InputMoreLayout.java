/*
 * A horizontal LinearLayout and nothing more: the actions are its children, laid out left to
 * right.
 */
package com.calvatro.comp.ui.base.im.component.inputmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The area under the chat input that holds the extra actions (album, camera, …).
 */
public class InputMoreLayout extends LinearLayout {

    public InputMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
