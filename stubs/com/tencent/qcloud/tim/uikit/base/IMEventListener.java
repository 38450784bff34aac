package com.tencent.qcloud.tim.uikit.base;

/**
 * Stand-in for TUIKit's IM connection listener.
 */
public abstract class IMEventListener {
    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }
}
