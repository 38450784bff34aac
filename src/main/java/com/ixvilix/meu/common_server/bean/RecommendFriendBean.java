/*
 * Holds a response whose data pairs the current online count with a list of recommended users,
 * each only an id and an avatar URL. Getters only, so reflection fills the fields by their
 * snake_case names.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 推荐好友与在线人数
 */
public class RecommendFriendBean {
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
        private int curr_online_num;
        /**
         * Null, not empty, when the payload has no list key.
         */
        private List<ListBean> list;

        public int getCurr_online_num() {
            return curr_online_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String avatar_url;

            public String getId() {
                return id;
            }

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
