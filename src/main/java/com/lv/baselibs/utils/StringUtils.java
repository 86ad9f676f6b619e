package com.lv.baselibs.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Callers read true as "not a usable number": it is true for anything but an 11-digit
     * mainland mobile number.
     */
    public static boolean isPhone(String s) {
        return TextUtils.isEmpty(s) || !PHONE.matcher(s).matches();
    }
}
