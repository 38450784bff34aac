/*
 * Callbacks for a WebSocket connection opening and closing, the latter with its close code.
 */
package com.ixvilix.meu.module_game.socket.client;

public interface WebSocketConnectListener {
    /**
     * 连接成功回调方法
     */
    void onConnectSuccess();

    /**
     * 连接关闭回调方法
     */
    void onConnectClose(int code);
}
