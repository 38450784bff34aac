/*
 * Holds the matching message list: the code/message envelope with data.list of entries. Each entry
 * is the user_id, name and avatar_url of one person, all strings with getters only, and list and
 * its fields stay null unless set.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 匹配消息：通过某种匹配关注我的人
 */
public class MatchingMessageBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String user_id;
            private String name;
            private String avatar_url;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
