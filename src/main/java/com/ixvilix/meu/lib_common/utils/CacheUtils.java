/*
 * Measures and clears the app's internal and external cache directories. Sizes are summed
 * recursively and formatted in K, M or G with one decimal place.
 */
package com.ixvilix.meu.lib_common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录）
 */
public class CacheUtils {

    /**
     * 缓存总大小，如 "0K"、"12.5K"、"3.2M"
     */
    public static String getTotalCacheSize(Context context) {
        // A missing or null external cache directory counts as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return format(size);
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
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
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的全部内容（目录本身保留）
     */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory's contents are deleted first, because a non-empty directory can't be
            // deleted.
            if (child.isDirectory()) {
                clear(child);
            }
            child.delete();
        }
    }

    private static String format(long size) {
        // Example: 12800 bytes is 12.5 KB, giving "12.5K"; 1024 bytes gives "1.0", which trim
        // turns into "1K".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return trim(kb) + "K";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return trim(mb) + "M";
        }
        return trim(mb / 1024) + "G";
    }

    private static String trim(double value) {
        // Locale.US forces a dot as the separator, so the ".0" check works in every locale.
        String text = String.format(Locale.US, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
