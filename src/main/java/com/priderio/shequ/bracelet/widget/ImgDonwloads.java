/*
 * Downloads the image on a new worker thread and stores it, then posts the toast back to the main
 * looper. A non-200 response, a body whose leading bytes match none of the known picture types,
 * and any IOException or RuntimeException along the way all end in the failure toast. save first
 * tries the shared Pictures collection, through MediaStore on API 29 and up or a plain file plus a
 * media scan below that, and on any failure writes the same bytes to the app's external Pictures
 * folder.
 */
package com.priderio.shequ.bracelet.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lv.baselibs.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a share picture: downloads the image at a URL on a background thread, writes it to the
 * phone's pictures (the gallery; the app's own pictures folder when the gallery cannot be
 * written), then toasts 保存成功 or 保存失败 on the main thread.
 */
public class ImgDonwloads {

    public static void donwloadImg(Context context, String url) {
        // A null or empty URL fails at once on the caller's thread, and no worker is started.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showLong("保存失败");
            return;
        }
        // The worker keeps only the application context, not the caller's.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved;
            try {
                byte[] image = download(url);
                String mime = mimeType(image);
                if (mime == null) {
                    throw new IOException("not an image: " + url);
                }
                save(app, image, mime);
                saved = true;
            } catch (IOException | RuntimeException e) {
                saved = false;
            }
            // saved is assigned in both the try and the catch, so it is not effectively final;
            // copying it into ok lets the lambda capture it.
            boolean ok = saved;
            main.post(() -> ToastUtils.showLong(ok ? "保存成功" : "保存失败"));
        }).start();
    }

    private static byte[] download(String url) throws IOException {
        // The cast holds only for http and https URLs. Any other scheme throws a
        // ClassCastException, which the worker's catch turns into the failure toast.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // These timeouts cap how long the worker waits when connecting and when reading.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The whole body is read in 8 KB chunks and kept in memory.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            // Runs whether the download succeeds or throws.
            connection.disconnect();
        }
    }

    /** The image type from the file's first bytes, or null when it is no picture. */
    private static String mimeType(byte[] b) {
        // Each check needs enough bytes for the indices it reads, so a short body never indexes
        // past its end and falls through to null.
        if (b.length > 3 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B') {
            return "image/webp";
        }
        return null;
    }

    private static void save(Context context, byte[] image, String mime) throws IOException {
        // substring(6) drops "image/", so "image/png" gives a name like share_<millis>.png.
        String name = "share_" + System.currentTimeMillis() + "." + mime.substring(6);
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // The gallery entry is created before any bytes are written. If writing then
                // fails, the delete below removes it, so no empty entry is left behind.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("gallery refused the picture");
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        throw new IOException("gallery refused the picture");
                    }
                    out.write(image);
                } catch (IOException | RuntimeException e) {
                    resolver.delete(uri, null, null);
                    throw e;
                }
            } else {
                File file = write(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name, image);
                // Below API 29 the file only shows up in the gallery after this scan. Its result
                // is not awaited.
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{mime}, null);
            }
        } catch (IOException | RuntimeException gallery) {
            // If this fallback write also fails, its IOException leaves save and ends in the
            // failure toast.
            write(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name, image);
        }
    }

    private static File write(File dir, String name, byte[] image) throws IOException {
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            throw new IOException("no pictures folder");
        }
        File file = new File(dir, name);
        // An existing file with the same name is overwritten, and the stream is closed even when
        // the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        return file;
    }
}
