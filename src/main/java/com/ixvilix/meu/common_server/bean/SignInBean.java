/*
 * Holds a sign-in response whose data gives a reward num, a VIP reward vip_num, a description and
 * two int flags, is_vip and is_show; getters only, so reflection fills them.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 签到结果与奖励
 */
public class SignInBean {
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
        private int num;
        private int vip_num;
        private String desc;
        private int is_vip;
        /**
         * Both flags are ints that default to 0 when their key is missing.
         */
        private int is_show;

        public int getNum() {
            return num;
        }

        public int getVip_num() {
            return vip_num;
        }

        public String getDesc() {
            return desc;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_show() {
            return is_show;
        }
    }
}
