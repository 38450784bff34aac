/*
 * Extends the refresh callback with startRefresh, so implementers must supply both methods.
 */
package com.ixvilix.meu.common_ui.refresh_recycler_view;

/**
 * 下拉刷新回调（实现者还能自己开始一次刷新）
 */
public interface RefreshListener extends OnRvRefreshListener {
    void startRefresh();
}
