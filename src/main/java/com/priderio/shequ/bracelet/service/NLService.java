/*
 * Forwards chosen app notifications to a connected bracelet. Each posted notification first passes
 * three gates: the bracelet link flag must equal 2, the package name must be non-empty, and a
 * Notification object must exist. Three package names are then matched in turn. Each match
 * forwards the notification only when its BraceletAPI setting is non-empty, a MAC address is
 * connected, and IS_MEASURE is false. The notification's title and text are then sent through
 * L4Command.
 */
package com.priderio.shequ.bracelet.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.L4Command;

public class NLService extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packname = sbn.getPackageName();
        Log.e("papa",packname);
        // Any link state other than 2 returns here, before the notification is read.
        if (L4M.Get_Connect_flag()!=2)return;
        if ( TextUtils.isEmpty(packname))return;
        Notification notification = sbn.getNotification();
        if (notification == null)return;
        if (!TextUtils.isEmpty(BraceletAPI.getWechat())) {
            if ( packname.equals("com.tencent.mm")) {
                if (TextUtils.isEmpty(L4M.GetConnectedMAC()))return;
                Bundle extras = notification.extras;
                if (extras!=null){
                    String title = text(extras, Notification.EXTRA_TITLE);
                    String content = text(extras, Notification.EXTRA_TEXT);
                    // This branch drops a notification that lacks either its title or its text.
                    // The branch below sends whatever text() returns, null included.
                    if (TextUtils.isEmpty(title)||TextUtils.isEmpty(content))return;
                    if ( !BraceletAPI.IS_MEASURE) {
                        // The first argument tells the two chat branches apart: 2 here, 1 in the
                        // branch below.
                        L4Command.SendPushContent(2, title, content);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(BraceletAPI.getQQ())) {
            if ( packname.equals("com.tencent.mobileqq")) {
                if (TextUtils.isEmpty(L4M.GetConnectedMAC()))return;
                if ( !BraceletAPI.IS_MEASURE && notification.extras != null) {
                    L4Command.SendPushContent(1, text(notification.extras, Notification.EXTRA_TITLE), text(notification.extras, Notification.EXTRA_TEXT));
                }
            }
        }
        //匹配信息
        if (!TextUtils.isEmpty(BraceletAPI.getShortMessage())) {
            if ( packname.equals("com.android.mms")) {
                if (TextUtils.isEmpty(L4M.GetConnectedMAC()))return;
                // The SMS text is forwarded only when it is a SpannableString. Plain String text,
                // or no text at all, is ignored.
                CharSequence cs = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                if (cs instanceof SpannableString ) {
                    if ( !BraceletAPI.IS_MEASURE) {
                    String title =  text(notification.extras, Notification.EXTRA_TITLE);
                    SpannableString ms= (SpannableString) cs;
                    // Taking the full-length subSequence and appending "" turns the spannable into
                    // a plain String without its styling.
                    String str=ms.subSequence(0, ms.length())+"";
                    L4Command.SendSMSInstruction(title, str);
                    }
                }
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    /**
     * Returns null when the key is absent or its value is null. Otherwise it returns the
     * CharSequence as a String. Callers must pass a non-null Bundle.
     */
    private static String text(Bundle extras, String key) {
        CharSequence cs = extras.getCharSequence(key);
        return cs == null ? null : cs.toString();
    }
}
