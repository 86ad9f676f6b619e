/*
 * Stand-in for the Tencent IM SDK's old-API TIMFriendshipManager (the IM cloud can't be had here,
 * and the served imsdk's core is Android native code the JVM can't load): changes the logged-in
 * user's nickname and avatar on the IM server through V2TIMManager.setSelfInfo. The parameter is a
 * Map (the SDK declares HashMap), as the app passes one.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.Map;

public class TIMFriendshipManager {
    private static final String TAG_NICK = "Tag_Profile_IM_Nick";
    private static final String TAG_IMAGE = "Tag_Profile_IM_Image";
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the "Tag_Profile_IM_Nick" and "Tag_Profile_IM_Image" values of {@code profile}. */
    public void modifySelfProfile(Map<String, Object> profile, TIMCallBack callBack) {
        Object nick = profile.get(TAG_NICK);
        Object image = profile.get(TAG_IMAGE);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nick != null ? nick.toString() : null);
        info.setFaceUrl(image != null ? image.toString() : null);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }
        });
    }
}
