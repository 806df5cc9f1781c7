/*
 * A UserIconView used on conversation rows that adds nothing of its own. Its corner radius starts
 * at 0, and its image comes through setIconUrl.
 */
package com.calvatro.comp.ui.base.im.base;

import android.content.Context;
import android.util.AttributeSet;

import com.calvatro.comp.ui.base.im.component.UserIconView;

/**
 * The other user's avatar on a conversation row: the chat's rounded avatar, a placeholder when
 * they have none.
 */
public class ConversationIconView extends UserIconView {

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
