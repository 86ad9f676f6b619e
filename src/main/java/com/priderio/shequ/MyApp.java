package com.priderio.shequ;

import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.app.BaseApplication;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * The application. getContext(), inherited from BaseApplication, is the application context the
 * app's classes use.
 */
public class MyApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        TUIKit.init(this, AppConfig.IM_SDK_APPID, TUIKitConfigs.getConfigs());
    }
}
