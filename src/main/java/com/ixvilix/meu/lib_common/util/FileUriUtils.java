/*
 * Builds a Uri from a string that is either already a Uri or a local file path.
 */
package com.ixvilix.meu.lib_common.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 文件路径与 Uri
 */
public class FileUriUtils {

    /**
     * 路径转 Uri：已是 content:// 或 file:// 的直接解析，否则按本地文件
     */
    public static Uri getUriFromPath(Context context, String path) {
        // The prefix test is case-sensitive, and a null path throws NullPointerException here.
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
