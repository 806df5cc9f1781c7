/*
 * A plain VideoView that adds nothing; the constructor passes the context and the XML attributes
 * through.
 */
package com.calvatro.comp.ui.base.im.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays the video of a chat message.
 */
public class UIKitVideoView extends VideoView {

    public UIKitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
