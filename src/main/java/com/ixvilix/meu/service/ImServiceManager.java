/*
 * Process-wide singleton that, once started, listens for incoming IM messages and republishes each
 * supported element from other senders on the event bus under code 2001. Incoming messages are
 * walked element by element, each element is mapped to a chat-list type by getMsgType, and it is
 * skipped when that returns -1.
 */
package com.ixvilix.meu.service;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.ixvilix.meu.bean.RxTimMessage;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * IM 消息服务：登录后接收 IM 新消息并转发到事件总线
 */
public class ImServiceManager {
    private static final ImServiceManager INSTANCE = new ImServiceManager();
    /**
     * Guards against registering a second listener, which would post every element twice; nothing
     * resets it.
     */
    private boolean started;

    public static ImServiceManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                for (TIMMessage msg : msgs) {
                    // 自己发出的消息由发送回调显示
                    if (msg.isSelf()) {
                        continue;
                    }
                    for (int i = 0; i < msg.getElementCount(); i++) {
                        TIMElem elem = msg.getElement(i);
                        int msgType = getMsgType(elem.getType());
                        if (msgType < 0) {
                            continue;
                        }
                        // Carries the element, its type, the sender and the conversation peer, so
                        // subscribers can route it without the original message.
                        RxTimMessage rxTimMessage = new RxTimMessage(elem, msgType, msg.getSender(), msg.getConversation().getPeer());
                        MyRxbus2.getInstance().send(2001, rxTimMessage);
                    }
                }
                // Returning false does not consume the messages, leaving them for other listeners.
                return false;
            }
        });
    }

    /**
     * 聊天列表的消息类型：文字 0，图片 32，语音 48；其他 -1
     */
    private static int getMsgType(TIMElemType type) {
        switch (type) {
            case Text:
                return 0;
            case Image:
                return 32;
            case Sound:
                return 48;
            default:
                // Any other element type gives -1, which the loop in start skips.
                return -1;
        }
    }
}
