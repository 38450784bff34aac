package com.example.fansonlib.base;

/**
 * 可释放的数据层
 */
public interface ReleasableRepository {
    /**
     * 释放资源
     */
    void onDestroy();
}
