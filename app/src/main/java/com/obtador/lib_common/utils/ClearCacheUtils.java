/*
 * Measures and empties the app's internal and external cache directories. Both public methods
 * check the external storage state first and then walk the folders recursively, through folderSize
 * for the total or deleteContents and deleteTree for removal. The byte total goes through
 * formatSize and trim to become display text.
 */
package com.obtador.lib_common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache: its size for display, and clearing it (the internal cache folder and, when
 * external storage is mounted, the external one).
 */
public final class ClearCacheUtils {

    private ClearCacheUtils() {
    }

    /**
     * The size of both cache folders as text, e.g. "0K", "512.5KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir can still return null here; folderSize counts null as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * Deletes everything in both cache folders; true when all of it went.
     */
    public static boolean clearAllCache(Context context) {
        // Only the contents are deleted, and the cache folders themselves stay in place.
        boolean ok = deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // &= is used rather than && so that the external folder is still cleared when the
            // internal one failed.
            ok &= deleteContents(context.getExternalCacheDir());
        }
        return ok;
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            // A missing directory counts as success, because there is nothing left to delete.
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteTree(child);
            }
        }
        return ok;
    }

    private static boolean deleteTree(File file) {
        if (file.isDirectory()) {
            // A directory is emptied first because File.delete removes only empty directories. A
            // failure inside shows up as this final delete returning false.
            deleteContents(file);
        }
        return file.delete();
    }

    /**
     * For example, 1023 bytes gives "0K", 1536 gives "1.5KB", and 1048576 gives kb 1024, which
     * moves to MB and gives "1MB".
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return trim(kb) + "KB";
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return trim(mb) + "MB";
        }
        return trim(mb / 1024.0) + "GB";
    }

    private static String trim(double value) {
        // toPlainString follows stripTrailingZeros because 10.00 stripped becomes 1E+1, and plain
        // output turns that back into "10".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
