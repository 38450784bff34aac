/*
 * Holds the list of followed players in games: the code/message envelope with data.list, where
 * each entry has the player's name, avatar URL and photo_frame as strings with getters only.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 关注的玩家所在游戏列表
 */
public class FollowPlayerGameBean {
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

        /**
         * Fields left unset stay null, so views should check the avatar and frame before loading
         * them.
         */
        public static class ListBean {
            private String user_avatar_url;
            private String photo_frame;
            private String user_name;

            public String getUser_avatar_url() {
                return user_avatar_url;
            }

            public String getPhoto_frame() {
                return photo_frame;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
