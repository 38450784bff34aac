/*
 * Immutable value carried on the event bus: one IM element with its type code, sender id and group
 * id, all fixed by the constructor and exposed only through getters.
 */
package com.ixvilix.meu.bean;

import com.tencent.imsdk.TIMElem;

/**
 * 事件总线上的 IM 新消息（一条消息中的一个元素及其所在的群）
 */
public class RxTimMessage {

    private TIMElem element;
    private int msgType;
    private String sendId;
    private String groupId;

    /**
     * Stores each argument as given, null included, with no checks.
     */
    public RxTimMessage(TIMElem element, int msgType, String sendId, String groupId) {
        this.element = element;
        this.msgType = msgType;
        this.sendId = sendId;
        this.groupId = groupId;
    }

    public TIMElem getElement() {
        return element;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getSendId() {
        return sendId;
    }

    public String getGroupId() {
        return groupId;
    }
}
