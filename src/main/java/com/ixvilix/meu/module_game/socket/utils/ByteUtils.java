/*
 * Copies whatever a ByteBuffer still has left to read into a new byte array.
 */
package com.ixvilix.meu.module_game.socket.utils;

import java.nio.ByteBuffer;

/**
 * 字节工具
 */
public class ByteUtils {

    /**
     * ByteBuffer 中剩余的字节
     */
    public static byte[] byteBuffer2Bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        // Advances the position to the limit, so a second call on the same buffer returns an empty
        // array.
        buffer.get(bytes);
        return bytes;
    }
}
