/*
 * Wraps one IM SDK message and reads every shown field straight from it on each call, holding no
 * copy: sender, whether it is the user's own, avatar, text and send time.
 */
package app.ui.base.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One text message of a chat as the chat and conversation views show it.
 */
public class MessageInfo {

    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** The IM message it shows; the chat pages back from its oldest one. */
    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    public String getFaceUrl() {
        return timMessage.getFaceUrl();
    }

    /** The text of the message. */
    public String getExtra() {
        return timMessage.getTextElem().getText();
    }

    /** When it was sent, in milliseconds. */
    public long getMsgTime() {
        // The SDK stamp is in seconds, so 1,700 s becomes 1,700,000 ms; the product stays a long.
        return timMessage.getTimestamp() * 1000;
    }
}
