/*
 * Stand-in for the Tencent IM SDK's V2TIMMessage (com.tencent.imsdk:imsdk; see V2TIMManager for
 * why the IM SDK is a stand-in): one C2C text message. Both users' conversations hold the same
 * message; isSelf() and getUserID() answer for the user logged in when they are asked.
 */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMFriendshipManager;

public class V2TIMMessage {

    private final String msgID;
    private final String sender;
    private final String receiver;
    private final V2TIMTextElem textElem;
    private final long timestamp;

    V2TIMMessage(String msgID, String sender, String receiver, String text, long timestamp) {
        this.msgID = msgID;
        this.sender = sender;
        this.receiver = receiver;
        this.textElem = new V2TIMTextElem(text);
        this.timestamp = timestamp;
    }

    public String getMsgID() {
        return msgID;
    }

    /** The sender's user ID. */
    public String getSender() {
        return sender;
    }

    /** The other user of the C2C conversation, seen from the logged-in user. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    /** The sender's IM avatar URL, or null when they have not set one. */
    public String getFaceUrl() {
        Object face = TIMFriendshipManager.getInstance().getProfileValue(sender, "Tag_Profile_IM_Image");
        return face == null ? null : face.toString();
    }

    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /** Server time of the message, in seconds. */
    public long getTimestamp() {
        // Here it is the sending device's clock, set in ImStore.sendText, not the IM server's time
        // that the SDK reports.
        return timestamp;
    }
}
