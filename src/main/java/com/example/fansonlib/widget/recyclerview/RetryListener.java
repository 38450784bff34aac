/*
 * Callback that MyRecyclerView calls when its error or no-data view is clicked and the matching
 * enable flag is on.
 */
package com.example.fansonlib.widget.recyclerview;

/**
 * 点击错误/空数据视图重新加载的回调
 */
public interface RetryListener {
    void onRetry();
}
