/*
 * Stand-in for AllenVersionChecker's DownloadBuilder, which the registry does not serve.
 * executeMission shows the dialog the CustomVersionDialogListener returns. Its view with id
 * versionchecklib_version_dialog_commit (looked up by name in the app's resources) closes it and
 * downloads the URL over HTTP into <files dir>/versionchecklib/, showing the progress in a dialog;
 * its view with id versionchecklib_version_dialog_cancel closes it. A finished download is reported
 * with a toast naming the file (installing it is left to the user). No notification is posted.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private final UIData uiData;
    private CustomVersionDialogListener dialogListener;
    private Dialog versionDialog;
    private Dialog progressDialog;
    private volatile boolean cancelled;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.dialogListener = listener;
        return this;
    }

    /**
     * The stand-in posts no download notification either way (the app turns it off); the progress
     * shows in a dialog.
     */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        return this;
    }

    /** Shows the update dialog (or, without a dialog listener, starts the download at once). */
    public void executeMission(final Context context) {
        AllenVersionChecker.getInstance().addMission(this);
        cancelled = false;
        if (dialogListener == null) {
            download(context);
            return;
        }
        versionDialog = dialogListener.getCustomVersionDialog(context, uiData);
        View commit = findByName(context, versionDialog, "versionchecklib_version_dialog_commit");
        View cancel = findByName(context, versionDialog, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                versionDialog.dismiss();
                download(context);
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> versionDialog.cancel());
        }
        versionDialog.show();
    }

    /** Closes the dialogs and stops the download. */
    public void cancel() {
        cancelled = true;
        if (versionDialog != null && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Ends this mission: closes its dialogs and stops its download (the name is the library's). */
    public void destory() {
        cancel();
        AllenVersionChecker.getInstance().removeMission(this);
    }

    private static View findByName(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void download(Context context) {
        final Context app = context.getApplicationContext();
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        progressDialog = new AlertDialog.Builder(context)
                .setTitle("正在下载")
                .setView(bar)
                .setNegativeButton("取消", (d, which) -> cancel())
                .setCancelable(false)
                .create();
        progressDialog.show();
        final Handler main = new Handler(Looper.getMainLooper());
        final String url = uiData.getDownloadUrl();
        new Thread(() -> {
            File file;
            try {
                file = fetch(url, new File(app.getFilesDir(), "versionchecklib"), bar, main);
            } catch (IOException | RuntimeException e) {
                file = null;
            }
            final File done = file;
            main.post(() -> {
                if (cancelled) {
                    return;
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(app, done != null ? "下载完成：" + done.getPath() : "下载失败",
                        Toast.LENGTH_LONG).show();
            });
        }).start();
    }

    /** Downloads url into dir; returns the file, or null when cancelled. */
    private File fetch(String url, File dir, final ProgressBar bar, Handler main) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            String name = Uri.parse(url).getLastPathSegment();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
            long total = conn.getContentLength();
            long read = 0;
            int shown = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buf, 0, n);
                    read += n;
                    final int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        main.post(() -> bar.setProgress(percent));
                    }
                }
            }
            if (cancelled) {
                file.delete();
                return null;
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
