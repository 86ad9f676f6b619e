/*
 * Reports a failed request: it shows the server message as a long toast, or, for the login-expired
 * code, opens the login screen instead of showing the toast.
 */
package com.priderio.shequ.api;

import android.content.Intent;
import android.text.TextUtils;

import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.lv.baselibs.utils.ToastUtils;

public class RetrafitErr {

    public static void handleErrCode(int code, String msg) {
        if (!TextUtils.isEmpty(msg)  && code != Constants.LoginErrCode) {
            ToastUtils.showLong(msg);
        }
        // 判断 登陆失效
        if (code == Constants.LoginErrCode) {
            Intent intent = new Intent(MyApp.getContext(), LoginSecActivity.class);
            // This flag is needed because the activity is started from the application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(intent);
        }


    }
}
