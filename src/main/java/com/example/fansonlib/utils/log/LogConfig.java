/*
 * Holds logging settings that cannot change after the nested Builder creates them: whether debug
 * output is on, and the tag.
 */
package com.example.fansonlib.utils.log;

/**
 * 日志配置
 */
public class LogConfig {
    private final boolean debug;
    private final String tag;

    private LogConfig(Builder builder) {
        debug = builder.debug;
        tag = builder.tag;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder {
        /**
         * Defaults to false, so a config built without setDebug suppresses debug messages.
         */
        private boolean debug;
        /**
         * The tag used when setTag is never called.
         */
        private String tag = "LogUtils";

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
