package com.example.fansonlib.widget.recyclerview;

/**
 * 上拉加载更多的回调
 */
public interface LoadMoreListener {
    /**
     * @param page 要加载的页码（从1开始）
     */
    void onLoadMore(int page);
}
