/*
 * An AppCompatImageView fixed to FIT_CENTER. The scale type is set after the superclass has read
 * the attributes, so it overrides any scaleType given in XML.
 */
package com.calvatro.comp.ui.base.im.component.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows one photo whole, fitted to the view.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
