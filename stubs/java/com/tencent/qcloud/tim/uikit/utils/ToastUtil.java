/*
 * Stand-in for TUIKit's ToastUtil (TUIKit is not served by the registry): shows a toast on the
 * main thread with the context given to TUIKit.init.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    private static Handler handler;

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static synchronized void show(String message, int duration) {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            throw new IllegalStateException("TUIKit.init was not called");
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(() -> Toast.makeText(context, message, duration).show());
    }
}
