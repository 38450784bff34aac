package com.example.fansonlib.callback;

/**
 * Fragment 与宿主 Activity 的通信：8000 返回，8001 可交互，8002 更新状态栏，8003 通知容器
 */
public interface FragmentCallback {

    void onCallback(Object... valArray);
}
