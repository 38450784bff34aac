/*
 * Two no-argument callbacks, one for a yes vote and one for no.
 */
package com.ixvilix.meu.module_game.callback;

/**
 * 造句投票
 */
public interface ChatPageListener {
    void onVoteYes();
    void onVoteNo();
}
