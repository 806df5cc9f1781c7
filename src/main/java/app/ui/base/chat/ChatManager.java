/*
 * Keeps the single app-wide record of which one-to-one chat is open and runs its IM calls. The
 * screen calls setCurrentChatInfo first. loadChatMessages and sendMessage fail at once through the
 * callback when no chat is set, and otherwise wrap each SDK result in MessageInfo and pass errors
 * on with MODULE. pause marks the chat read, and destroyChat clears the record so later calls
 * fail.
 */
package app.ui.base.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.calvatro.comp.ui.base.conversation.callback.ImCallback;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.ui.base.im.chat.ChatInfo;
import app.ui.base.message.MessageInfo;

/**
 * The chat on screen and its IM calls: pages of its history, sending text, and marking it read
 * while it is shown.
 */
public class ChatManager {

    /**
     * Passed as the first argument of every onError call made here.
     */
    private static final String MODULE = "chat";

    /** Messages per page of history. */
    private static final int PAGE_SIZE = 20;

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final ChatManager instance = new ChatManager();

    /**
     * Shared by every caller; null until setCurrentChatInfo and again after destroyChat.
     */
    private ChatInfo currentChatInfo;

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return instance;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    /**
     * Hands the callback the page of messages before lastMessage (the newest page when null),
     * oldest first, as a List of MessageInfo. The newest page also marks the chat read.
     */
    public void loadChatMessages(MessageInfo lastMessage, ImCallback callback) {
        // Read once into a local so the SDK callback below uses the chat that was open when the
        // call started, even if destroyChat or another setCurrentChatInfo runs meanwhile.
        ChatInfo chatInfo = currentChatInfo;
        if (chatInfo == null) {
            callback.onError(MODULE, V2TIMManager.ERR_INVALID_PARAMETERS, "no chat is open");
            return;
        }
        // A null anchor asks the SDK for the newest page; otherwise the page ends before this
        // message, so passing the oldest shown message walks history backwards.
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTimMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE_SIZE, last,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<MessageInfo> page = new ArrayList<>();
                        for (V2TIMMessage message : messages) {
                            page.add(new MessageInfo(message));
                        }
                        // Reversing the SDK list gives the oldest-first order the callback
                        // expects; a page received as m20 down to m1 is handed on as m1 up to m20.
                        Collections.reverse(page);
                        // Only the first, newest page marks the chat read; loading older pages
                        // does not.
                        if (lastMessage == null) {
                            markRead(chatInfo);
                        }
                        callback.onSuccess(page);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    /** Sends text to the open chat; the callback gets the sent MessageInfo. */
    public void sendMessage(String text, ImCallback callback) {
        ChatInfo chatInfo = currentChatInfo;
        if (chatInfo == null) {
            callback.onError(MODULE, V2TIMManager.ERR_INVALID_PARAMETERS, "no chat is open");
            return;
        }
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                callback.onSuccess(new MessageInfo(message));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    /** Leaving the screen: what the chat showed has been read. */
    public void pause() {
        if (currentChatInfo != null) {
            markRead(currentChatInfo);
        }
    }

    public void destroyChat() {
        currentChatInfo = null;
    }

    /**
     * Neither outcome reaches a caller, so pause and loadChatMessages never wait on it.
     */
    private void markRead(ChatInfo chatInfo) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
