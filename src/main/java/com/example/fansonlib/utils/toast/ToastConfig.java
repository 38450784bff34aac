/*
 * Holds toast style values that cannot change after the nested Builder creates them: an icon
 * resource, background and text colors, and a text size, all read back through getters.
 */
package com.example.fansonlib.utils.toast;

/**
 * 吐司样式配置
 */
public class ToastConfig {
    private final int iconRes;
    private final int backgroundColor;
    private final int textColor;
    private final int textSize;

    private ToastConfig(Builder builder) {
        iconRes = builder.iconRes;
        backgroundColor = builder.backgroundColor;
        textColor = builder.textColor;
        textSize = builder.textSize;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Any field left unset stays 0. build copies the current values, so one builder can produce
     * several configs as its values change.
     */
    public static class Builder {
        private int iconRes;
        private int backgroundColor;
        private int textColor;
        private int textSize;

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ToastConfig build() {
            return new ToastConfig(this);
        }
    }
}
