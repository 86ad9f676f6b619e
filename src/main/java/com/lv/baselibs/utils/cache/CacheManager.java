package com.lv.baselibs.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lv.baselibs.app.BaseApplication;

/**
 * Key-value store of the session and settings, kept in SharedPreferences so values survive a
 * restart. A key never saved reads as "".
 */
public class CacheManager {
    private static final String NAME = "cache";

    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }
}
