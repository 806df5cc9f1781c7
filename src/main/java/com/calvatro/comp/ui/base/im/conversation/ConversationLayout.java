/*
 * Bridges the IM SDK's conversations into the list view below the title bar. initDefault fetches
 * the first page through V2TIMManager, and the registry listener later pushes updates. Both paths
 * turn V2TIMConversation objects into ConversationInfo through toInfos and then replace the whole
 * list through ConversationListLayout.setConversations. The registry listener is added and removed
 * with attach and detach, gated by the initialized flag.
 */
package com.calvatro.comp.ui.base.im.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry;
import com.calvatro.comp.ui.base.conversation.listener.ConversationListener;
import com.calvatro.comp.ui.base.im.component.TitleBarLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.ui.base.R;
import app.ui.base.im.conversation.ConversationInfo;
import app.ui.base.message.MessageInfo;

/**
 * The conversations of the user logged in to the IM, under a title bar. initDefault() loads them
 * (none when the IM is not logged in) and tells the load listener whether the list is empty; from
 * then on, while attached, the list follows every change the IM registry reports.
 */
public class ConversationLayout extends LinearLayout {

    /**
     * Called once per initDefault, with true when no conversation came back, which includes a
     * failed load.
     */
    public interface LoadMsgListener {
        void onLoaded(boolean isEmptyList);
    }

    /**
     * Only the first page is requested (sequence 0), so the first load shows at most 100
     * conversations.
     */
    private static final int PAGE_SIZE = 100;

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private LoadMsgListener loadMsgListener;
    /**
     * Set by initDefault and never cleared, so every later attach registers the listener again
     * after a detach.
     */
    private boolean initialized;

    private final ConversationListener conversationListener = new ConversationListener() {
        @Override
        public void onConversationsUpdated(List<V2TIMConversation> conversations) {
            // The reported list replaces the shown one whole rather than being merged into it.
            conversationList.setConversations(toInfos(conversations));
        }
    };

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.conversation, this);
        titleBar = findViewById(R.id.conversation_title);
        conversationList = findViewById(R.id.conversation_list);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setLoadMsgListener(LoadMsgListener listener) {
        loadMsgListener = listener;
    }

    /**
     * Registers now only if already attached; otherwise onAttachedToWindow does it once the view
     * is attached.
     */
    public void initDefault() {
        initialized = true;
        if (isAttachedToWindow()) {
            ConversationListenerRegistry.INSTANCE.addListener(conversationListener);
        }
        V2TIMManager.getConversationManager().getConversationList(0, PAGE_SIZE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // A null conversation list in the result becomes an empty list in toInfos.
                showLoaded(toInfos(result.getConversationList()));
            }

            @Override
            public void onError(int code, String desc) {
                // An error is shown as an empty list, so the load listener still hears exactly
                // once.
                showLoaded(new ArrayList<>());
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initialized) {
            ConversationListenerRegistry.INSTANCE.addListener(conversationListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates reaching a view that is off the window; a later attach registers again
        // because initialized stays true.
        ConversationListenerRegistry.INSTANCE.removeListener(conversationListener);
    }

    private void showLoaded(List<ConversationInfo> conversations) {
        // The list is set before the listener runs, so a listener that reads getConversationList
        // sees the loaded rows.
        conversationList.setConversations(conversations);
        if (loadMsgListener != null) {
            loadMsgListener.onLoaded(conversations.isEmpty());
        }
    }

    /**
     * Never returns null: a null input gives an empty list. Each entry takes its id from
     * getUserID, plus the title, icon, unread count and, only when present, the last message
     * wrapped in MessageInfo. For example, three conversations where one has no last message give
     * three infos, and that one keeps ConversationInfo's default last message.
     */
    private static List<ConversationInfo> toInfos(List<V2TIMConversation> conversations) {
        List<ConversationInfo> infos = new ArrayList<>();
        if (conversations == null) {
            return infos;
        }
        for (V2TIMConversation conversation : conversations) {
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getUserID());
            info.setTitle(conversation.getShowName());
            info.setIconUrl(conversation.getFaceUrl());
            info.setUnRead(conversation.getUnreadCount());
            if (conversation.getLastMessage() != null) {
                info.setLastMessage(new MessageInfo(conversation.getLastMessage()));
            }
            infos.add(info);
        }
        return infos;
    }
}
