/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (com.tencent.imsdk:imsdk; see V2TIMManager
 * for why the IM SDK is a stand-in): the logged-in user's C2C message history and read marks, over
 * the in-memory ImStore.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public final class V2TIMMessageManager {

    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private V2TIMMessageManager() {
    }

    /** Up to count messages with userID older than lastMsg (the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
            V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            ImStore.INSTANCE.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in to IM"));
            return;
        }
        if (userID == null || userID.isEmpty()) {
            ImStore.INSTANCE.post(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "userID is required"));
            return;
        }
        List<V2TIMMessage> page = ImStore.INSTANCE.history(user, userID, count, lastMsg);
        ImStore.INSTANCE.post(() -> callback.onSuccess(page));
    }

    /** The conversation with userID has no unread message any more. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            ImStore.INSTANCE.post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in to IM"));
            return;
        }
        ImStore.INSTANCE.markRead(user, userID);
        ImStore.INSTANCE.post(callback::onSuccess);
    }
}
