/*
 * Plain holder for one conversation-list row, filled through setters. Until they are set, the
 * strings and lastMessage are null and unRead is 0. lastMessage is a MessageInfo, so the row's
 * preview text, sender and time are read from its wrapped IM message.
 */
package app.ui.base.im.conversation;

import app.ui.base.message.MessageInfo;

/**
 * One row of the conversation list: the other user (id, title, icon), the last message and the
 * number of messages not read yet.
 */
public class ConversationInfo {

    private String id;
    private String title;
    private String iconUrl;
    private MessageInfo lastMessage;
    private int unRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
