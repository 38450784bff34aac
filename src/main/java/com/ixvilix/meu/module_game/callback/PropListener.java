/*
 * Two no-argument callbacks, one fired for each of the two options offered.
 */
package com.ixvilix.meu.module_game.callback;

/**
 * 惩罚选择回调
 */
public interface PropListener {
    void onAdventure();
    void onTrueWords();
}
