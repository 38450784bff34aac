/*
 * Holds whether today's sign-in is done: the code/message envelope and data with a single
 * is_sign_in int, which reads 0 when the field is unset.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 今日是否已签到
 */
public class IsSignInBean {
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
        private int is_sign_in;

        public int getIs_sign_in() {
            return is_sign_in;
        }
    }
}
