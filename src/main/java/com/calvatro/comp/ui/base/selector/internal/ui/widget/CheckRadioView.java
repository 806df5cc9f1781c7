/*
 * An ImageView that adds nothing; the constructor only passes the context and the XML attributes
 * through.
 */
package com.calvatro.comp.ui.base.selector.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Radio-style icon of the "original" switch in the album screen.
 */
public class CheckRadioView extends ImageView {

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
