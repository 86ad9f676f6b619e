/*
 * Posts a high-priority chat notification using the context from MyApp. The sender's
 * userId.hashCode() is both the notification id and the PendingIntent request code, so each sender
 * keeps one slot whose content and tap target are replaced by the newest message. A null userId
 * throws here.
 */
package com.priderio.shequ.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.ui.activity.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Local notifications for new IM messages that arrive while their chat is not open. One
 * notification per sender (a newer message replaces the older one); tapping it opens the chat
 * with that sender.
 */
public class MessageNotification {
    private static final String CHANNEL_ID = "im_message";
    /** The IM type of a one-to-one chat. */
    private static final int C2C = 1;

    public static void CreateOtherMsg(String nickname, String text, String userId, String faceUrl) {
        Context context = MyApp.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no notification service, nothing is posted.
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up a notification needs its channel to exist. Creating a channel that
            // already exists again changes nothing, so calling this on every message is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(nickname);
        chatInfo.setAvatar(faceUrl);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same request code,
        // so tapping opens the latest chatInfo.
        PendingIntent open = PendingIntent.getActivity(context, userId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(nickname)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(open);
        manager.notify(userId.hashCode(), builder.build());
    }
}
