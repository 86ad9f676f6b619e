package com.lv.baselibs.app;

import android.app.Application;
import android.content.Context;

/**
 * Application base: holds the application context that the static helpers (CacheManager,
 * ToastUtils) and the app's own classes read through getContext().
 */
public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
