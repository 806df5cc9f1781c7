/*
 * An image view that crops to fill its bounds and starts on the avatar placeholder. It loads
 * nothing itself, so its user must set any other image.
 */
package com.calvatro.comp.ui.base.im.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.base.R;

/**
 * A profile icon; shows the avatar placeholder until an image is set.
 */
public class SynthesizedImageView extends AppCompatImageView {

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(R.drawable.im_avatar_placeholder);
    }
}
