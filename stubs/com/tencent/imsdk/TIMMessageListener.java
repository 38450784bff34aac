package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's new-message listener: TIMManager hands it every message stored
 * in the in-process IM, on the main thread.
 */
public interface TIMMessageListener {
    /**
     * @return true when the listener consumed the messages (later listeners still get them here)
     */
    boolean onNewMessages(List<TIMMessage> msgs);
}
