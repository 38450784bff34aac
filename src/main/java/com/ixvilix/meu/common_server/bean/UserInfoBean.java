/*
 * Wraps a response whose data gives an int is_prohibition flag and a prohibition_reason text;
 * getters only, and the reason stays null when its key is absent.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 用户信息（含禁言状态）
 */
public class UserInfoBean {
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
        private int is_prohibition;
        private String prohibition_reason;

        public int getIs_prohibition() {
            return is_prohibition;
        }

        public String getProhibition_reason() {
            return prohibition_reason;
        }
    }
}
