/*
 * Keeps a static list of opened activities that entries can be removed from, and hides the soft
 * keyboard for a view's window.
 */
package com.example.fansonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 相关工具
 */
public class ActivityUtils {
    /**
     * A plain ArrayList with no synchronization.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    /**
     * 从已打开的 Activity 记录中移除
     */
    public static void removeActivity(Context context) {
        // Matches entries with equals; a context that is not in the list leaves the list
        // unchanged.
        ACTIVITIES.remove(context);
    }

    /**
     * 收起 view 所在窗口的软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 puts no restriction on hiding; the view's window token selects which window's
            // keyboard is closed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
