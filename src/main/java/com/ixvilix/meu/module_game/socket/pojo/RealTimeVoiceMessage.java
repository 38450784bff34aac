/*
 * Holds a message type and a raw audio byte array; only the byte array has a getter and setter.
 */
package com.ixvilix.meu.module_game.socket.pojo;

/**
 * 语音服务的实时语音（message_type 1004），message 为音频数据
 */
public class RealTimeVoiceMessage {
    private int message_type;
    private byte[] message;

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }
}
