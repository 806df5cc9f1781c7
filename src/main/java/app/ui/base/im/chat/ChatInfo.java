/*
 * Plain Serializable holder of one chat's settings, filled through setters; a new instance has
 * type 0 and a null id, name and role until they are set. ChatManager uses getId as the other user
 * for history, sending and marking read.
 */
package app.ui.base.im.chat;

import java.io.Serializable;

/**
 * The chat a chat screen opens, passed to it as the Serializable "chatInfo": the other user's IM
 * id, the name shown over the chat, the chat type (1 a chat with one user) and the role of the
 * chat ("administrator" chats take no input).
 */
public class ChatInfo implements Serializable {

    private int type;
    private String id;
    private String chatName;
    private String role;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
