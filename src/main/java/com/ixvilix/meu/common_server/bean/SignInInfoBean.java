package com.ixvilix.meu.common_server.bean;

import java.io.Serializable;

/**
 * 签到信息
 */
public class SignInInfoBean implements Serializable {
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

    public static class DataBean implements Serializable {
    }
}
