/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationListener (com.tencent.imsdk:imsdk; see
 * V2TIMManager for why the IM SDK is a stand-in): told when a conversation of the logged-in user
 * starts or changes (a message sent or received, messages marked read).
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
