/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk). The real SDK runs on a native library
 * (libImSDK.so, Android ABIs only) that a host JVM cannot load, and talks to Tencent's IM service.
 * This package keeps the IM state in memory, for the members the app calls: who is logged in
 * (login status), the self profile (TIMFriendshipManager), each user's C2C conversations and text
 * messages with their unread counts (ImStore), and the listeners of conversation changes. A message
 * sent to a user who is not the one logged in here waits in that user's conversations, unread, as
 * it would on the IM service until that user logs in. As with the SDK, the results of these calls
 * and the conversation events arrive later, on the main thread. login() takes
 * the userSig the app's own server issued and cannot check it (checking needs the IM service's
 * secret), so any non-empty userSig logs the user in.
 */
package com.tencent.imsdk.v2;

public final class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** The error code of a call that needs a logged-in user. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** The error code of a call with a missing argument. */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private String loginUser;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** The logged-in user's ID, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        // Both outcomes of login reach the callback before it returns, on the caller's thread,
        // unlike the SDK and the other calls of this package, which report later on the main
        // thread.
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig are required");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        // This callback also runs before logout returns, where the SDK reports the outcome later
        // on the main thread.
        callback.onSuccess();
    }

    /** Sends a C2C text message from the logged-in user to userID; returns its message ID, or null. */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = getLoginUser();
        if (user == null) {
            ImStore.INSTANCE.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in to IM"));
            return null;
        }
        if (text == null || text.isEmpty() || userID == null || userID.isEmpty()) {
            ImStore.INSTANCE.post(() -> callback.onError(ERR_INVALID_PARAMETERS, "text and userID are required"));
            return null;
        }
        V2TIMMessage message = ImStore.INSTANCE.sendText(user, userID, text);
        ImStore.INSTANCE.post(() -> callback.onSuccess(message));
        return message.getMsgID();
    }
}
