/*
 * Two no-argument callbacks, one for a good rating and one for bad.
 */
package com.ixvilix.meu.module_game.callback;

/**
 * 评论界面监听
 */
public interface CommentListener {
    void onGood();
    void onBad();
}
