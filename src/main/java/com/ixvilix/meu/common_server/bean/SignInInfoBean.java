/*
 * Holds the sign-in status response, with data giving the streak count and today's reward. The
 * outer class and DataBean both implement Serializable, so a whole instance can be written out,
 * for example as a Bundle or Intent extra.
 */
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
        private int continuity;
        private int num;

        /**
         * 到昨天为止连续签到的天数（今天已签到时含今天）
         */
        public int getContinuity() {
            return continuity;
        }

        /**
         * 今天签到可得的豆
         */
        public int getNum() {
            return num;
        }
    }
}
