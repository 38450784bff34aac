/*
 * Reads the display density from resources; for example, 3.0 on a 480 dpi screen, where 1 dp is 3
 * px.
 */
package com.example.fansonlib.utils;

import android.content.Context;

/**
 * 显示参数
 */
public class DisplayUtils {

    /**
     * 屏幕像素密度比（1 dp 对应的 px）
     */
    public static float getPixelRatio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
