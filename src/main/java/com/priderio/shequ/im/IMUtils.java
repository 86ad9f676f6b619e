package com.priderio.shequ.im;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * Keeps the user's IM profile (avatar, display name) in step with the app profile.
 */
public class IMUtils {
    private static final String TAG = "IMUtils";

    /** Sets the IM avatar; an empty URL changes nothing. */
    public static void setUserIcon(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(url);
        setSelfInfo(info);
    }

    /** Sets the IM display name; an empty name changes nothing. */
    public static void setUserName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(name);
        setSelfInfo(info);
    }

    private static void setSelfInfo(V2TIMUserFullInfo info) {
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "setSelfInfo failed: " + code + " " + desc);
            }
        });
    }
}
