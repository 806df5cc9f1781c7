/*
 * Stand-in for the Tencent IM SDK's TIMFriendshipManager (com.tencent.imsdk:imsdk; see
 * v2/V2TIMManager for why the IM SDK is a stand-in): the logged-in user's own profile, kept in
 * memory per user ("Tag_Profile_IM_Nick" the nickname, "Tag_Profile_IM_Image" the avatar URL); the
 * stand-in's conversations show the other user under these (getProfileValue).
 */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;
import java.util.Map;

public final class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Sets the given fields of the logged-in user's profile; fails when no user is logged in. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callback) {
        // Both outcomes reach the callback before modifySelfProfile returns, on the caller's
        // thread, unlike the IM SDK, which reports them later on the main thread.
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in to IM");
            }
            return;
        }
        synchronized (profiles) {
            profiles.computeIfAbsent(user, u -> new HashMap<>()).putAll(profileMap);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** One field of a user's profile, or null when it was never set. */
    public Object getProfileValue(String userID, String tag) {
        synchronized (profiles) {
            Map<String, Object> profile = profiles.get(userID);
            return profile == null ? null : profile.get(tag);
        }
    }
}
