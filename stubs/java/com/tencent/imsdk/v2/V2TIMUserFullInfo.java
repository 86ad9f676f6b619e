/*
 * Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (the served imsdk's core is Android native
 * code the JVM can't load): the profile fields given to V2TIMManager.setSelfInfo. A field left
 * unset (null) is not changed.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String nickName;
    private String faceUrl;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
