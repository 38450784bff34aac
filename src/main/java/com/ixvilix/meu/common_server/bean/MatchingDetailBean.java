/*
 * Holds the detail of a matched user: the code/message envelope and data with a matching_degree
 * int and other_user. OtherUserBean gives id, name, age, al_score, constellation, gender, its own
 * matching_degree, picture_url and follow_status, all through getters only.
 */
package com.ixvilix.meu.common_server.bean;

/**
 * 匹配对象详情
 */
public class MatchingDetailBean {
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
        /**
         * DataBean and OtherUserBean each carry a matching_degree. They are separate fields, so
         * callers must pick which one to show; nothing here compares or syncs them.
         */
        private int matching_degree;
        private OtherUserBean other_user;

        public int getMatching_degree() {
            return matching_degree;
        }

        public OtherUserBean getOther_user() {
            return other_user;
        }

        public static class OtherUserBean {
            private String id;
            private String name;
            private int age;
            private int al_score;
            private String constellation;
            private String gender;
            private int matching_degree;
            private String picture_url;
            /**
             * Kept as a string rather than an int like most flags in these beans, so comparisons
             * must use equals.
             */
            private String follow_status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getAge() {
                return age;
            }

            public int getAl_score() {
                return al_score;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getGender() {
                return gender;
            }

            public int getMatching_degree() {
                return matching_degree;
            }

            public String getPicture_url() {
                return picture_url;
            }

            public String getFollow_status() {
                return follow_status;
            }
        }
    }
}
