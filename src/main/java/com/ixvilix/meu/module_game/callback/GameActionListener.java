/*
 * One callback that passes the chosen option to the listener as a string.
 */
package com.ixvilix.meu.module_game.callback;

/**
 * 游戏事件监听
 */
public interface GameActionListener {

    void onChoose(String choice);
}
