/*
 * Single-method callback for a refresh; it takes no arguments and returns nothing.
 */
package com.ixvilix.meu.common_ui.refresh_recycler_view;

/**
 * 下拉刷新回调
 */
public interface OnRvRefreshListener {
    void onRefresh();
}
