/*
 * Toasts shown through BaseApplication's context, so BaseApplication.onCreate must run first.
 */
package com.lv.baselibs.utils;

import android.widget.Toast;

import com.lv.baselibs.app.BaseApplication;

public class ToastUtils {
    public static void showLong(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(int resId) {
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
