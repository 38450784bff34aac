/*
 * Holds a message type and a text message, with no accessors declared.
 */
package com.ixvilix.meu.module_game.socket.pojo;

/**
 * 语音服务的文字消息（message_type 1001）
 */
public class TextMessage {
    private int message_type;
    private String message;
}
