package com.tencent.qcloud.tim.uikit.component;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for TUIKit's voice recorder and player. There is no audio device here: a recording is
 * an empty file whose length is the time between start and stop, and playing a file ends at once
 * (successfully when the file exists). Callbacks run on the main thread.
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private static final String RECORD_DIR = System.getProperty("java.io.tmpdir") + "/record/";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback recordCallback;
    private String recordPath;
    private long recordStart;
    private int duration;
    private boolean playing;
    private Callback playCallback;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a recording into a new file; callback gets its result when stopRecord is called.
     */
    public void startRecord(Callback callback) {
        new File(RECORD_DIR).mkdirs();
        recordCallback = callback;
        recordPath = RECORD_DIR + System.currentTimeMillis() + ".m4a";
        recordStart = System.currentTimeMillis();
        duration = 0;
    }

    public void stopRecord() {
        if (recordCallback == null) {
            return;
        }
        final Callback callback = recordCallback;
        recordCallback = null;
        duration = (int) (System.currentTimeMillis() - recordStart);
        boolean saved;
        try {
            saved = new File(recordPath).createNewFile() || new File(recordPath).isFile();
        } catch (IOException e) {
            saved = false;
        }
        final boolean success = saved;
        handler.post(() -> callback.onCompletion(success));
    }

    /**
     * The file of the last recording.
     */
    public String getPath() {
        return recordPath;
    }

    /**
     * The length of the last recording, in milliseconds.
     */
    public int getDuration() {
        return duration;
    }

    public void startPlay(String filePath, Callback callback) {
        playing = true;
        playCallback = callback;
        final boolean exists = filePath != null && new File(filePath).isFile();
        handler.post(() -> finishPlay(callback, exists));
    }

    public void stopPlay() {
        finishPlay(playCallback, false);
    }

    public boolean isPlaying() {
        return playing;
    }

    private void finishPlay(Callback callback, boolean success) {
        if (!playing || callback != playCallback) {
            return;
        }
        playing = false;
        playCallback = null;
        callback.onCompletion(success);
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
