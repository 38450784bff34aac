/*
 * Holds a topic response with two lists, hot_list and newest_list, sharing one TopicBean type of
 * id plus topic text. Getters only, filled by reflection.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 热门话题与最新话题
 */
public class TopicListBean {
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
        private List<TopicBean> hot_list;
        /**
         * Each list is null on its own when its key is missing, so check both separately.
         */
        private List<TopicBean> newest_list;

        public List<TopicBean> getHot_list() {
            return hot_list;
        }

        public List<TopicBean> getNewest_list() {
            return newest_list;
        }

        public static class TopicBean {
            private String id;
            private String topic;

            public String getId() {
                return id;
            }

            public String getTopic() {
                return topic;
            }
        }
    }
}
