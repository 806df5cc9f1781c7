package com.calvatro.comp.ui.base.im.base;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.ImageLoader;
import app.ui.base.R;

/**
 * The other user's avatar on a conversation row, with rounded corners; a placeholder when they have
 * none.
 */
public class ConversationIconView extends AppCompatImageView {

    private int radius;

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        setImageResource(R.drawable.im_avatar_placeholder);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidateOutline();
    }

    public void setIconUrl(String url) {
        if (url == null || url.isEmpty()) {
            setImageResource(R.drawable.im_avatar_placeholder);
        } else {
            ImageLoader.INSTANCE.loadImage(getContext(), this, url);
        }
    }
}
