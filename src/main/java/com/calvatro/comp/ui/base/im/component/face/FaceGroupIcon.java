/*
 * An image view set to CENTER_INSIDE, so a group icon is scaled down to fit but never up, and
 * keeps its aspect ratio.
 */
package com.calvatro.comp.ui.base.im.component.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The icon of one face group in the face panel's group row.
 */
public class FaceGroupIcon extends AppCompatImageView {

    public FaceGroupIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_INSIDE);
    }
}
