/*
 * Wraps one response flag, enable_page_slide, which stays false when the payload omits it, since a
 * boolean field defaults to false.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 匹配页是否可滑动翻页
 */
public class PageSlideBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean enable_page_slide;

        public boolean getEnable_page_slide() {
            return enable_page_slide;
        }
    }
}
