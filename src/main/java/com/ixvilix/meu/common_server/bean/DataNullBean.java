/*
 * Wraps replies that carry only a code and message. data maps to an empty DataBean, so getData
 * yields null or an object with no content.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 无数据内容的通用返回
 */
public class DataNullBean {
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
    }
}
