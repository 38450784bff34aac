/*
 * Throttles clicks per listener instance with the monotonic elapsedRealtime clock; ignored clicks
 * do not move the window. Example: clicks at 1000, 1300 and 1600 ms run the first and last.
 */
package com.example.fansonlib.callback;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：距上次响应不足 500ms 的点击被忽略
 */
public abstract class ClickCallback implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
