/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk). The real SDK runs on a native library
 * (libImSDK.so, Android ABIs only) that a host JVM cannot load, and talks to Tencent's IM service.
 * This package keeps the IM state in memory, for the members the app calls: who is logged in
 * (login status), the self profile (TIMFriendshipManager) and the conversation type. login() takes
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

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** The logged-in user's ID, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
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
        callback.onSuccess();
    }
}
