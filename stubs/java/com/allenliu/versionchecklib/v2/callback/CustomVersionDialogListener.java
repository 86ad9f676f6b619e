/*
 * Stand-in for AllenVersionChecker's CustomVersionDialogListener, which the registry does not
 * serve: builds the app's own update dialog.
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    /**
     * Returns the update dialog. A view with id versionchecklib_version_dialog_commit in it starts
     * the download; one with id versionchecklib_version_dialog_cancel closes it.
     */
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
