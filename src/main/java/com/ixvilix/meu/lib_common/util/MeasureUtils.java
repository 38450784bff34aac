/*
 * Picks a custom View's measured size: the spec's size for EXACTLY and AT_MOST, and the given
 * default only for UNSPECIFIED.
 */
package com.ixvilix.meu.lib_common.util;

import android.view.View;

/**
 * 自定义 View 测量
 */
public class MeasureUtils {

    /**
     * 按测量规格得出尺寸：未指定时用默认值，否则用规格给出的大小
     */
    public static int getMeasuredSize(int defaultSize, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        return mode == View.MeasureSpec.UNSPECIFIED ? defaultSize : View.MeasureSpec.getSize(measureSpec);
    }
}
