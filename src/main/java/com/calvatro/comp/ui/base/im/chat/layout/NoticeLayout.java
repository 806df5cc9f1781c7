/*
 * Inflates the notice layout into itself and does nothing else. What it shows, and when, is left
 * to its layout file and its host.
 */
package com.calvatro.comp.ui.base.im.chat.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.base.R;

/**
 * A notice strip over the messages of a chat (the chat layout keeps it hidden: a chat with one
 * user has no notices).
 */
public class NoticeLayout extends LinearLayout {

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.notice, this);
    }
}
