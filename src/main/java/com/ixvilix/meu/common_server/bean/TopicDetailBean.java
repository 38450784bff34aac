/*
 * Holds a topic-detail response: data gives the topic text, the post count as dynamic_num and an
 * int follow flag, is_follow. Getters only; reflection fills them.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 话题详情
 */
public class TopicDetailBean {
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
        private String topic;
        private int dynamic_num;
        private int is_follow;

        public String getTopic() {
            return topic;
        }

        public int getDynamic_num() {
            return dynamic_num;
        }

        public int getIs_follow() {
            return is_follow;
        }
    }
}
