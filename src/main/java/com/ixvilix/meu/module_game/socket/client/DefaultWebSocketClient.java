/*
 * Handles a game WebSocket connection: text frames are parsed from JSON into typed messages, and
 * binary frames are treated as raw audio. For a real-time voice message the audio bytes go to the
 * AudioTrackManager singleton for playback, then are cleared from the message before it is
 * broadcast on MyRxbus2 under code 1100, so subscribers receive it without the audio payload.
 * Open, error and close events are only logged.
 */
package com.ixvilix.meu.module_game.socket.client;

import android.util.Log;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.ixvilix.meu.module_game.socket.manage.AudioTrackManager;
import com.ixvilix.meu.module_game.socket.pojo.RealTimeVoiceMessage;
import com.ixvilix.meu.module_game.socket.pojo.TextMessage;
import com.ixvilix.meu.module_game.socket.utils.ByteUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

public class DefaultWebSocketClient extends WebSocketClient {

    private static final String TAG = DefaultWebSocketClient.class.getSimpleName();

    public DefaultWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakeData) {
        Log.e(TAG, "onOpen -> ");
    }

    @Override
    public void onMessage(String message) {
        MessageParser parser = new MessageParser();
        Object obj = parser.parse(message);
        if (obj instanceof TextMessage) {
            //文字消息
        } else if (obj instanceof RealTimeVoiceMessage) {
            //语音回话
            RealTimeVoiceMessage realTimeMessage = (RealTimeVoiceMessage) obj;
            //byte数组的音频流
            byte[] realTimeContent = realTimeMessage.getMessage();
            //播放语音
            AudioTrackManager.getInstance().decode(realTimeContent);
            //发送到界面之前，需要去除Message
            realTimeMessage.setMessage(null);
            // The logged number is the length of the JSON text, not of the audio bytes.
            Log.e(TAG, "onMessage -> " + String.valueOf(message.length()));
            MyRxbus2.getInstance().send(1100, realTimeMessage);
        }
    }

    @Override
    public void onMessage(ByteBuffer message) {
        //字节流
        Log.e(TAG, "onMessage -> " + "字节流");
        // Binary frames carry no message_type, so they bypass MessageParser and go straight to the
        // decoder.
        byte[] content = ByteUtils.byteBuffer2Bytes(message);
        //播放语音
        AudioTrackManager.getInstance().decode(content);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError -> Exception: " + ex.getMessage());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose -> code: " + code + ", reason: " + reason);
    }
}
