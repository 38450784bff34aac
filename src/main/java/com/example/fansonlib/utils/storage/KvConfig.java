/*
 * Holds the key-value storage settings, the preferences file name, which cannot change after the
 * nested Builder creates them.
 */
package com.example.fansonlib.utils.storage;

/**
 * 键值存储配置
 */
public class KvConfig {
    private final String name;

    private KvConfig(Builder builder) {
        name = builder.name;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        /**
         * Used when setName is never called, which is what SpUtils gets by default.
         */
        private String name = "kv_data";

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public KvConfig build() {
            return new KvConfig(this);
        }
    }
}
