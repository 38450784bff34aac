package com.example.fansonlib.base;

/**
 * 视图层标记接口
 */
public interface BaseView {
}
