package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's conversation refresh listener: told on the main thread each time
 * the signed-in user's conversations may have changed (login, logout, a new message, a read).
 */
public interface TIMRefreshListener {
    void onRefresh();
}
