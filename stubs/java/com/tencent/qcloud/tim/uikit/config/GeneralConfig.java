/*
 * Stand-in for TUIKit's GeneralConfig (TUIKit is not served by the registry): the user id and
 * signature of the last TUIKit login.
 */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private String userId;
    private String userSig;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
