package com.priderio.shequ.push.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.ui.activity.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offline IM pushes: the app is opened with the push's extras, whose "ext" entry is the message's
 * JSON, {"entity":{"chatType":1,"sender":"…","nickname":"…",…}}. parseOfflineMessage reads it
 * (null when the intent is not such a push); redirect opens the chat with the sender.
 */
public class OfflineMessageDispatcher {
    private static final String TAG = "OfflineMessageDispatcher";

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        String ext = extras == null ? null : extras.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            JSONObject entity = new JSONObject(ext).getJSONObject("entity");
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.chatType = entity.optInt("chatType", 1);
            bean.sender = entity.optString("sender");
            bean.nickname = entity.optString("nickname");
            return TextUtils.isEmpty(bean.sender) ? null : bean;
        } catch (JSONException e) {
            Log.w(TAG, "not an IM push: " + ext);
            return null;
        }
    }

    /** Opens the chat with the push's sender. */
    public static void redirect(OfflineMessageBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.sender)) {
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(bean.chatType);
        chatInfo.setId(bean.sender);
        chatInfo.setChatName(TextUtils.isEmpty(bean.nickname) ? bean.sender : bean.nickname);
        Context context = MyApp.getContext();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
