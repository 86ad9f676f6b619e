package com.priderio.shequ;

import com.lv.baselibs.app.BaseApplication;

/**
 * The application. getContext(), inherited from BaseApplication, is the application context the
 * app's classes use.
 */
public class MyApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
