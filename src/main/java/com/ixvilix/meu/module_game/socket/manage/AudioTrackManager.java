/*
 * Plays raw audio chunks through one AudioTrack owned by a singleton. The first non-empty decode
 * creates and starts the track, later calls write to it, and release stops and frees it so the
 * next decode creates a new one. Both methods are synchronized, so a write and a release do not
 * overlap.
 */
package com.ixvilix.meu.module_game.socket.manage;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * 播放语音服务传来的音频（16kHz 单声道 16 位 PCM）
 */
public class AudioTrackManager {
    /**
     * Samples per second; the track is mono, 16-bit PCM.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final AudioTrackManager INSTANCE = new AudioTrackManager();
    private AudioTrack audioTrack;

    public static AudioTrackManager getInstance() {
        return INSTANCE;
    }

    /**
     * 播放一段音频；空数据不处理
     */
    public synchronized void decode(byte[] data) {
        // Null or empty chunks return early, before any track is created.
        if (data == null || data.length == 0) {
            return;
        }
        if (audioTrack == null) {
            // The buffer size is fixed by the first chunk: the larger of the platform minimum and
            // that chunk's length.
            int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, data.length), AudioTrack.MODE_STREAM);
            audioTrack.play();
        }
        // Writes the whole chunk at offset 0 in stream mode.
        audioTrack.write(data, 0, data.length);
    }

    /**
     * 释放播放器
     */
    public synchronized void release() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            // Clearing the field lets the next decode rebuild the track.
            audioTrack = null;
        }
    }
}
