package com.example.fansonlib.base;

/**
 * 全局上下文，同 AppHolder
 */
public class AppContext extends AppHolder {
}
