/*
 * Holds the list of requests to join a game: the code/message envelope with data.list. Each entry
 * has the applicant's id, avatar, name, signature, birthday and gender as strings, plus an isAdopt
 * int. isAdopt is the only field with a setter, so it can be updated on an entry after the list is
 * shown.
 */
package com.ixvilix.meu.common_server.bean;

import java.util.List;

/**
 * 加入游戏申请列表
 */
public class JoinGameApplyBean {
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
            private String user_avatar_url;
            private String user_name;
            private String signature;
            private String birthday;
            private String user_gender;
            /**
             * An int that defaults to 0 until set; setIsAdopt changes it on the entry in place.
             */
            private int isAdopt;

            public String getUser_id() {
                return user_id;
            }

            public String getUser_avatar_url() {
                return user_avatar_url;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getSignature() {
                return signature;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getUser_gender() {
                return user_gender;
            }

            public int getIsAdopt() {
                return isAdopt;
            }

            public void setIsAdopt(int isAdopt) {
                this.isAdopt = isAdopt;
            }
        }
    }
}
