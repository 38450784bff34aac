package com.ixvilix.meu.module_game.callback;

/**
 * 游戏事件监听
 */
public interface GameActionListener {

    /**
     * Passes one url string per action; nothing here checks it for null.
     */
    void onAction(String url);
}
