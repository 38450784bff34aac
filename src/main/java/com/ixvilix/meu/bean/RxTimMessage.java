package com.ixvilix.meu.bean;

import com.tencent.imsdk.TIMElem;

/**
 * 事件总线上的 IM 新消息（一条消息中的一个元素）
 */
public class RxTimMessage {

    private TIMElem element;
    private int msgType;
    private String sendId;

    public RxTimMessage(TIMElem element, int msgType, String sendId) {
        this.element = element;
        this.msgType = msgType;
        this.sendId = sendId;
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
}
