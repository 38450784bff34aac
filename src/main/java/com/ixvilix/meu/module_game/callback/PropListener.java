package com.ixvilix.meu.module_game.callback;

/**
 * 道具界面事件 回调
 */
public interface PropListener {
    /**
     * Two separate events with no default bodies, so implementers must handle both.
     */
    void onPropClick();
    void onPropClose();
}
