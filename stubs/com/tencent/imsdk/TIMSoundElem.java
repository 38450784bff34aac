package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for the Tencent IM SDK's voice element: the sender sets the recorded file and its
 * duration (seconds); once stored the element gets a uuid, and getSoundToFile copies the stored
 * file to the path a receiver asks for.
 */
public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;
    private String uuid = "";

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Called by the in-process IM when the message is stored ("uploaded").
     */
    void upload() {
        uuid = UUID.randomUUID().toString();
    }

    /**
     * Copies the stored sound to path; the callback runs on the main thread.
     */
    public void getSoundToFile(final String path, final TIMCallBack callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (this.path == null) {
            handler.post(() -> callback.onError(TIMManager.ERR_FILE, "sound not uploaded"));
            return;
        }
        try {
            File target = new File(path);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            try (InputStream in = new FileInputStream(this.path); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            handler.post(callback::onSuccess);
        } catch (IOException e) {
            final String desc = "download sound failed: " + e.getMessage();
            handler.post(() -> callback.onError(TIMManager.ERR_FILE, desc));
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
