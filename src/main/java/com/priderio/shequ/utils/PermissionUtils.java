/*
 * Checks and requests Android runtime permissions for one activity. The pending request code and
 * the listener are the shared state: only a result carrying the code of the last request reaches
 * the listener. A denial calls nothing, so the listener hears only of success.
 */
package com.priderio.shequ.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for one activity. askActivityPermission calls the registered listener's
 * permissionSuccess() at once when every permission is already granted, otherwise it asks for the
 * missing ones; the host forwards onRequestPermissionsResult, which calls permissionSuccess()
 * when all of them were granted.
 */
public class PermissionUtils {
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String WRITE_EXTERNAL = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final int REQUEST_CODE = 0x2F1;

    private final Activity activity;
    private IPermissionFinish listener;
    /**
     * -1 means no request is pending. It is set just before asking and reset after a full grant,
     * so a repeated result is ignored.
     */
    private int requestCode = -1;

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public void registerPermissionListener(IPermissionFinish listener) {
        this.listener = listener;
    }

    /**
     * True only when every permission is granted; an empty array gives true.
     */
    public boolean checkPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void askActivityPermission(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty array also lands here and reports success at once.
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.permissionSuccess();
            }
            return;
        }
        this.requestCode = requestCode;
        // Asks only for the missing ones: with CAMERA granted and AUDIO not, only AUDIO is
        // requested, and grantResults has one entry.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as delivered when the request was interrupted, is ignored.
        if (requestCode != this.requestCode || grantResults == null || grantResults.length == 0) {
            return;
        }
        // Any denial returns early and keeps the pending code.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        this.requestCode = -1;
        if (listener != null) {
            listener.permissionSuccess();
        }
    }

    public interface IPermissionFinish {
        void permissionSuccess();
    }
}
