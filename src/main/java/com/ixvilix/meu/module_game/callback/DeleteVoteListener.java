package com.ixvilix.meu.module_game.callback;

/**
 * 描述：关闭房间回调
 */
public interface DeleteVoteListener {
    /**
     * 删除房间
     */
    void onDeleteVote();

    /**
     * 取消投票
     */
    void onCancelVote();
}
