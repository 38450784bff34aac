package com.ixvilix.meu.module_game.callback;

/**
 * 评论界面监听
 */
public interface CommentListener {
    /**
     * Both methods are abstract; every implementer must supply click and close handling.
     */
    void onCommentClick();
    void onCommentClose();
}
