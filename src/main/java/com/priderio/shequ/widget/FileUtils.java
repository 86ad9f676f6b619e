package com.priderio.shequ.widget;

import android.content.Context;

import com.priderio.shequ.MyApp;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache (internal and external cache folders): its size and clearing it.
 */
public class FileUtils {

    /** Total size in bytes of the files in the cache folders. */
    public static long getCacheSize() throws Exception {
        Context context = MyApp.getContext();
        return folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
    }

    /** Deletes everything inside the cache folders. */
    public static void clearCache() {
        Context context = MyApp.getContext();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * The size in MB with the given number of decimals, e.g. "1.250"; an empty cache gives "0.0"
     * (the screen compares the label with "0.0MB").
     */
    public static String formatFileSize(long size, int scale) {
        BigDecimal mb = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), scale, RoundingMode.HALF_UP);
        return mb.signum() == 0 ? "0.0" : mb.toPlainString();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
