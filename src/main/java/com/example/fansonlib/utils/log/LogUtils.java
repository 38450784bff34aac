/*
 * Writes messages to the Android log under the configured tag; the instance starts with the
 * default config, and init replaces it.
 */
package com.example.fansonlib.utils.log;

import android.util.Log;

/**
 * 日志工具：调试包输出全部日志，发布包只输出错误
 */
public class LogUtils {
    /**
     * Built with the default config, so d prints nothing until init passes a config with debug on.
     */
    private static LogUtils instance = new LogUtils(new LogConfig.Builder().build());
    private final LogConfig config;

    private LogUtils(LogConfig config) {
        this.config = config;
    }

    public static void init(LogConfig config) {
        instance = new LogUtils(config);
    }

    public static LogUtils getInstance() {
        return instance;
    }

    public void log(String msg) {
        d(msg);
    }

    public void d(String msg) {
        if (config.isDebug()) {
            // String.valueOf turns a null message into "null".
            Log.d(config.getTag(), String.valueOf(msg));
        }
    }

    public void e(String msg) {
        // Errors are logged whatever the debug setting.
        Log.e(config.getTag(), String.valueOf(msg));
    }
}
