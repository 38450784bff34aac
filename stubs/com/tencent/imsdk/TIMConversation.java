package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's conversation: one group of the in-process IM (see TIMManager) as
 * the signed-in user sees it.
 */
public class TIMConversation {
    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends as the signed-in user; the callback gets the stored message (sender, time, uploads set).
     */
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(peer, message, callback);
    }

    /**
     * Up to count messages older than last (null: from the newest), newest first.
     */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callback) {
        TIMManager.getInstance().getMessage(peer, count, last, callback);
    }

    public long getUnreadMessageNum() {
        return TIMManager.getInstance().getUnreadMessageNum(peer);
    }

    public TIMMessage getLastMsg() {
        return TIMManager.getInstance().getLastMsg(peer);
    }

    /**
     * Marks every message of this conversation read for the signed-in user (and makes him a member).
     */
    public void setReadMessage() {
        TIMManager.getInstance().setReadMessage(peer);
    }
}
