package com.ixvilix.meu.module_game.callback;

/**
 * 聊天界面切换
 */
public interface ChatPageListener {
    /**
     * Show and hide are separate calls, so implementers must track the current state themselves.
     */
    void onChatShow();
    void onChatHide();
}
