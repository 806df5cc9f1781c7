/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk:imsdk; see
 * V2TIMManager for why the IM SDK is a stand-in): the logged-in user's conversation list and the
 * listeners told of its changes, over the in-memory ImStore.
 */
package com.tencent.imsdk.v2;

public final class V2TIMConversationManager {

    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        ImStore.INSTANCE.addListener(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        ImStore.INSTANCE.removeListener(listener);
    }

    /** count conversations from index nextSeq, the one with the newest message first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            ImStore.INSTANCE.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in to IM"));
            return;
        }
        V2TIMConversationResult result = new V2TIMConversationResult(ImStore.INSTANCE.conversations(user, nextSeq, count));
        ImStore.INSTANCE.post(() -> callback.onSuccess(result));
    }
}
