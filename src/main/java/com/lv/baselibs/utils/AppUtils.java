/*
 * Static helpers for MD5 hashing, a build-derived device id, and the app's version name, version
 * code and OS release.
 */
package com.lv.baselibs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {

    /** 32 lower-case hex digits. */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned, so %02x prints two digits, e.g. -1
                // prints ff instead of a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch does not occur in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A device id built from the build properties: the same on every call and every start.
     */
    public static String getUniquePsuedoID() {
        // Each length mod 10 is a single digit, so the prefix is "35" followed by six digits, e.g.
        // lengths 5, 6, 12, 7, 9 and 10 give 35562790.
        String id = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        // The build fingerprint is added to the hash input, and the result is 32 hex digits.
        return MD5(id + Build.FINGERPRINT);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty string and 0 stand for a package that the package manager cannot find.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
