/*
 * Builds styled text one segment at a time. The builder holds the pending segment and its style;
 * flush appends that segment to the shared SpannableStringBuilder, adds spans covering exactly its
 * range, and then resets the style.
 */
package com.example.fansonlib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * 分段设置样式的文字：getBuilder(第一段) 后，setXxx 作用于最近一段，append 开始新的一段
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        /**
         * Accumulates all flushed segments. create returns this same object, so any later append
         * keeps extending it.
         */
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * The pending segment, or null once it has been flushed.
         */
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private float proportion = 1f;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * 设置当前段的文字颜色
         */
        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        /**
         * 设置当前段相对正常字号的比例
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /**
         * 结束当前段，开始新的一段
         */
        public Builder append(CharSequence text) {
            flush();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            // Flushes the last pending segment; a second call adds nothing, because the text is
            // already null.
            flush();
            return builder;
        }

        private void flush() {
            // With no pending text, the style is kept and applies to the next appended segment.
            if (text == null) {
                return;
            }
            // Example:
            // getBuilder("a").setForegroundColor(red).append("bc").setProportion(1.5f).create()
            // gives "abc", with red on 0..1 and 1.5x size on 1..3.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (hasForegroundColor) {
                // EXCLUSIVE_EXCLUSIVE keeps text appended by later segments from extending this
                // span.
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (proportion != 1f) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Resets the style so the next segment starts unstyled at normal size.
            text = null;
            hasForegroundColor = false;
            proportion = 1f;
        }
    }
}
