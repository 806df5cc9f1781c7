/*
 * Connects the chat screen's three parts to ChatManager. The message list asks for older pages
 * through its load-more handler, and the input bar hands over text to send. Each reply lands in
 * the message list, or in a toast on failure. initDefault has to run first, because until then
 * neither handler is set. setChatInfo then sets ChatManager's current chat and loads the newest
 * page.
 */
package com.calvatro.comp.ui.base.im.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.calvatro.comp.ui.base.conversation.callback.ImCallback;
import com.calvatro.comp.ui.base.im.chat.layout.InputLayout;
import com.calvatro.comp.ui.base.im.chat.layout.MessageLayout;
import com.calvatro.comp.ui.base.im.component.TitleBarLayout;

import app.ui.base.R;
import app.ui.base.chat.ChatManager;
import app.ui.base.im.chat.ChatInfo;
import app.ui.base.message.MessageInfo;

/**
 * A chat with one user: the title bar with their name, the messages, and the input bar whose text
 * is sent to them. initDefault() joins the parts; setChatInfo() opens the chat and shows its newest
 * messages; exitChat() closes it.
 */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates chat_layout into this view, so the three ids below must exist in that layout.
        inflate(context, R.layout.chat_layout, this);
        titleBar = findViewById(R.id.chat_title_bar);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void initDefault() {
        messageLayout.setLoadMoreHandler(() -> {
            MessageInfo oldest = messageLayout.getOldestMessage();
            // With no messages shown there is nothing older to anchor on, so no load starts.
            if (oldest != null) {
                loadMessages(oldest);
            }
        });
        inputLayout.setMessageHandler(this::sendMessage);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(chatInfo.getChatName());
        ChatManager.getInstance().setCurrentChatInfo(chatInfo);
        // Passing null asks for the newest page, which replaces whatever the list showed before.
        loadMessages(null);
    }

    public void exitChat() {
        ChatManager.getInstance().destroyChat();
    }

    /**
     * With before as null, the loaded page replaces the list. With a message, the loaded page goes
     * above the messages already shown.
     */
    private void loadMessages(MessageInfo before) {
        ChatManager.getInstance().loadChatMessages(before, new ImCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                // Load results arrive as a List of MessageInfo and are added in the order given.
                List<MessageInfo> page = (List<MessageInfo>) data;
                if (before == null) {
                    messageLayout.setMessages(page);
                } else {
                    messageLayout.addOlderMessages(page);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failed first load leaves the list as it was.
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                // An empty page ends a failed older load, so dragging to the top tries again.
                if (before != null) messageLayout.addOlderMessages(new ArrayList<>());
            }
        });
    }

    private void sendMessage(String text) {
        ChatManager.getInstance().sendMessage(text, new ImCallback() {
            @Override
            public void onSuccess(Object data) {
                // A sent message comes back as a MessageInfo, is added at the end, and is scrolled
                // into view.
                messageLayout.addMessage((MessageInfo) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // InputLayout has already cleared the field, so the text is not put back; the
                // toast shows the error message.
                Toast.makeText(getContext(), "发送失败：" + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
