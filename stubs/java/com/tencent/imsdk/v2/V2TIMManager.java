/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (the IM cloud can't be had here, and the served
 * imsdk's core is Android native code the JVM can't load): logs an account in and out of the IM
 * server through IMStore (the server checks the userSig) and writes the self profile there.
 * Callbacks come on the main thread.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Logs {@code userID} in (replacing any user logged in before) once the server accepts its signature. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig must not be empty");
            return;
        }
        IMStore.run(() -> {
            IMStore.login(userID, userSig);
            return null;
        }, callback);
    }

    public void logout(V2TIMCallback callback) {
        IMStore.logout();
        callback.onSuccess();
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return IMStore.loginUser();
    }

    public int getLoginStatus() {
        return getLoginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** Keeps the nickname and face URL that are set in {@code info} as the logged-in user's. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        IMStore.run(() -> {
            IMStore.setProfile(info.getNickName(), info.getFaceUrl());
            return null;
        }, callback);
    }
}
