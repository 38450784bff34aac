/*
 * Holds the reply to a follow or unfollow action: the code/message envelope and data with an
 * avatar URL and a state string, both read-only.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 关注/取消关注结果
 */
public class FollowBean {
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
        private String avatar_url;
        private String state;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getState() {
            return state;
        }
    }
}
