/*
 * Inflates page_title into itself and offers two hooks. setTitle writes the centre text.
 * setOnLeftClickListener gives the left group its action, and the group has no action until then.
 */
package com.calvatro.comp.ui.base.im.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.R;

/**
 * The title bar over the chat and the conversation list: a back group on the left and the title in
 * the middle.
 */
public class TitleBarLayout extends LinearLayout {

    private final View leftGroup;
    private final TextView title;

    public TitleBarLayout(Context context) {
        // For building the bar in code, where there are no XML attributes.
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.page_title, this);
        leftGroup = findViewById(R.id.page_title_left_group);
        title = findViewById(R.id.page_title);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }
}
